package app.links

/** A link of an attraction. */
data class AttractionLink(val id: String, val title: String, val url: String, val icon: String?, val description: String?)
