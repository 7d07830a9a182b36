package shows

/** A show of the upcoming events' shows section (the featured shows' entry, `content.FeaturedPoi`). */
typealias ShowItem = content.FeaturedPoi
