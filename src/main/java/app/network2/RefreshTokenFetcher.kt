/*
 * Exchanges a refresh token for new OAuth tokens by posting a form-encoded refresh_token grant to
 * the client's host, then decodes the reply into NetworkCtAuth and wraps it as a success.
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
 * Fetches a new access token from a refresh token
 */
internal class RefreshTokenFetcher(
  private val auth: DependencyHolder,
  private val refreshToken: String
) : suspend () -> ApiResult<NetworkCtAuth> {
  override suspend operator fun invoke(): ApiResult<NetworkCtAuth> {
    val client = auth.dependency
    val response = client.post {
      url.path("/oauth/token")
      contentType(ContentType.Application.FormUrlEncoded)
      setBody(FormDataContent(Parameters.build {
        append("grant_type", "refresh_token")
        // The token fixed at construction is sent on every call, so each instance serves only that
        // one refresh token.
        append("refresh_token", refreshToken)
      }))
    }
    val result = response.body<NetworkCtAuth>()
    return SuccessResult(result)
  }
}
