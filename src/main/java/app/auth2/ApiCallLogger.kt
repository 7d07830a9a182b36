package app.auth2

import io.ktor.client.plugins.logging.Logger
import timber.log.Timber

/** The HTTP client's call log: each line goes to Timber under the tag that logging.ApiCallLogTree keeps. */
object ApiCallLogger : Logger {
    override fun log(message: String) {
        Timber.tag("api-call").d(message)
    }
}
