/*
 * Requests an anonymous OAuth token with the client-credentials grant by posting a form-encoded
 * body, then decodes the reply into NetworkCtAuth and wraps it as a success.
 */
package app.network2

import app.network.result.ApiResult
import app.network.result.SuccessResult
import commerce.network.models.NetworkCtAuth
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Fetches a new anonymous token.
 */
internal class AnonymousTokenFetcher(private val auth: DependencyHolder) : suspend () -> ApiResult<NetworkCtAuth> {
  override suspend operator fun invoke(): ApiResult<NetworkCtAuth> {
    val client = auth.dependency
    val response = client.post {
      // Only the path is set here, so the host comes from the client's own configuration.
      url.path("/oauth/sample-shop-prod/anonymous/token")
      contentType(ContentType.Application.FormUrlEncoded)
      setBody(FormDataContent(Parameters.build {
        append("grant_type", "client_credentials")
        // The literals join into one space-separated scope list, so any scope added here needs a
        // separating space at the join.
        append("scope", "manage_my_payments:sample-shop-prod view_published_products:sample-shop-prod manage_my_profile:sample-shop-prod " + "manage_my_shopping_lists:sample-shop-prod manage_my_orders:sample-shop-prod " + "view_categories:sample-shop-prod manage_my_business_units:sample-shop-prod " + "create_anonymous_token:sample-shop-prod manage_my_quote_requests:sample-shop-prod " + "manage_my_quotes:sample-shop-prod")
      }))
    }
    val result = response.body<NetworkCtAuth>()
    // Errors from the request or from decoding surface as exceptions, because this method only
    // ever returns SuccessResult.
    return SuccessResult(result)
  }
}
