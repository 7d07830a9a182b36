/*
 * Wraps an integer kind as a lazily built log message: invoking it returns one of three fixed
 * error strings, and any kind other than 0 or 1 gives the JSON parse message.
 */
package app.html.adapter

@JvmInline
internal value class HtmlErrorMessages(private val kind: Int) : Function0<String> {

    override fun invoke(): String = when (kind) {
        0 -> "Failed to load 'R.bool.ua_iam_html_allow_fullscreen_display'!"
        1 -> "Unable to load HTML for in-app message. URL is null!"
        else -> "Unable to parse message resolution JSON"
    }

    companion object {
        val LOAD_FAILED_MESSAGE = HtmlErrorMessages(0)
        val MISSING_URL_MESSAGE = HtmlErrorMessages(1)
        val PARSE_ERROR_MESSAGE = HtmlErrorMessages(2)
    }
}
