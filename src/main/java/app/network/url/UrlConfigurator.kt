package app.network.url

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * The address block of a content call (R8's merged lambda; [variant] numbered the call it served): appends the content
 * path to the client's base address.
 */
class UrlConfigurator(private val path: String, private val variant: Int) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.appendPathSegments(path.split('/'))
    }
}
