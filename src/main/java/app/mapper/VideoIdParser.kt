package app.mapper

/** The YouTube video id of a link (ComposeHelpers.kt's player section calls it too). */
object VideoIdParser {
    fun parse(url: String): String? {
        val match = Regex("(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]vi?=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})")
            .find(url, 0)
        var videoId: String? = null
        val groups = match?.groupValues
        if (groups != null) {
            // The id is returned only when the group holds exactly 11 characters. With no match, the
            // result is null.
            if (groups[1].length == 11) {
                videoId = groups[1]
            }
        }
        return videoId
    }
}
