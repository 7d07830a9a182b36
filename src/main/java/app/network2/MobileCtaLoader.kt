/*
 * Fetches the "mobile-cta" content list with a GET and returns the decoded MobileCtaResponse items
 * as a success.
 */
package app.network2

import app.network.content.MobileCtaResponse
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.network.url.UrlConfigurator
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class MobileCtaLoader(
  private val service: ContentRepository
) {
  suspend operator fun invoke(): ApiResult<List<MobileCtaResponse>> {
    val client = service.client
    val response = client.get {
      // This loader gets its URL from buildContentUrl rather than loadContent, and passes 6 to
      // UrlConfigurator.
      url(UrlConfigurator(service.buildContentUrl("mobile-cta"), 6))
    }
    val result = response.body<List<MobileCtaResponse>>()
    return SuccessResult(result)
  }
}
