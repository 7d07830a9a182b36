package app.network.result

import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException

/** Runs one back-end call and hands what it throws back as an [ErrorResult]. */
object ApiCallHelper {

    suspend fun <T> call(request: suspend () -> ApiResult<T>): ApiResult<T> =
        try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseException) {
            ErrorResult(e.message, e.response.status.value, e.response.call.request.url.toString())
        } catch (e: Exception) {
            ErrorResult(e.message, null, null)
        }
}
