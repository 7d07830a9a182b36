package shows

/** A show of the upcoming events' shows section (missing; the featured shows' entry, `content.FeaturedPoi`). */
typealias ShowItem = content.FeaturedPoi
