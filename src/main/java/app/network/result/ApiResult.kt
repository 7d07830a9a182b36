package app.network.result

/**
 * What a call of program A's back ends gives back: its decoded body, or the error that the call met (its message, the
 * HTTP status and the requested address where the server answered).
 */
sealed class ApiResult<out T>

class SuccessResult<out T>(val data: T) : ApiResult<T>()

class ErrorResult<out T>(val error: String?, val code: Int?, val url: String?) : ApiResult<T>()
