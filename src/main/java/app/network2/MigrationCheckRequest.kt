package app.network2

import app.network.result.ApiResult
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.isSuccess

/**
 * Asks the park's back end to move the signed-in account of [token] over from the old sign-in (ApiRequestType
 * MigrateAuthentication); a 404 means that there is nothing to migrate. Its caller is
 * CommerceTokenManager.migrate; the path is relative to the client's base address.
 */
internal class MigrationCheckRequest(
  private val api: DependencyPairProvider,
  private val token: String
) : suspend () -> ApiResult<String> {
  override suspend operator fun invoke(): ApiResult<String> {
    val response = api.dependency.post("account/migrate") { bearerAuth(token) }
    val body = response.bodyAsText()
    return if (response.status.isSuccess()) SuccessResult(body)
    else ErrorResult(body, response.status.value, response.request.url.toString())
  }
}
