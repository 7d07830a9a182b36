/*
 * Fetches the "mobile-loyalty-entitlements" content list with a GET and returns the decoded list
 * as a success.
 */
package app.network2

import app.network.content.NetworkLoyaltyContent
import app.network.result.ApiResult
import app.network.result.SuccessResult
import app.network.url.UrlConfigurator
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class LoyaltyContentLoader(
  private val service: ContentRepository
) {
  suspend operator fun invoke(): ApiResult<List<NetworkLoyaltyContent>> {
    val client = service.client
    val response = client.get {
      // The URL is built by passing the repository's loadContent lookup for this key and the
      // number 5 to UrlConfigurator.
      url(UrlConfigurator(service.loadContent("mobile-loyalty-entitlements"), 5))
    }
    val result = response.body<List<NetworkLoyaltyContent>>()
    return SuccessResult(result)
  }
}
