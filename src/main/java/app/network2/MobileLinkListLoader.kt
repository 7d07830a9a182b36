/*
 * Fetches the "mobile-link-list" content with a GET and returns the decoded MobileLinkListResponse
 * items as a success.
 */
package app.network2

import app.network.linklist.MobileLinkListResponse
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.network.url.UrlConfigurator
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class MobileLinkListLoader(
  private val service: ContentRepository
) {
  suspend operator fun invoke(): ApiResult<List<MobileLinkListResponse>> {
    val client = service.client
    val response = client.get {
      url(UrlConfigurator(service.buildContentUrl("mobile-link-list"), 7))
    }
    // A body that does not decode as a list throws here rather than coming back as a failed
    // ApiResult.
    val result = response.body<List<MobileLinkListResponse>>()
    return SuccessResult(result)
  }
}
