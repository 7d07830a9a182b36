/*
 * Maps a failed auth Retrofit response to a specific AuthException subclass, by HTTP status and,
 * for 400, by the errorDescription field of the JSON error body. The body is parsed with a shared
 * Gson into FailedAuthResponse. Any status or body that is not classified yields
 * InternalServerErrorException.
 */
package com.renvodex.te2.core.auth.model.error

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.renvodex.te2.core.auth.model.AuthResponse
import java.io.IOException
import retrofit2.Response

/**
 * Exception in Auth flow
 */
open class AuthException : Exception {

  companion object {
    private val GSON = Gson()
    private const val UNVERIFIED_ACCOUNT = "UNVERIFIED_ACCOUNT"
    const val INCORRECT_CREDENTIALS = "INCORRECT_CREDENTIALS"
    const val ACCOUNT_LOCKOUT_WARNING = "ACCOUNT_LOCKOUT_WARNING"
    const val ACCOUNT_LOCKED = "ACCOUNT_LOCKED"

    /**
     * Example: a 400 whose body has errorDescription ACCOUNT_LOCKED returns AccountLockedException
     * carrying the body's errorDetail, while a 404 passes every branch and returns
     * InternalServerErrorException.
     */
    fun from(response: Response<AuthResponse>): AuthException {
      when (response.code()) {
        400 -> {
          var failedAuthResponse = parseFailedAuthResponse(response)
          // An unmatched or missing description drops to the generic check below, which tests the
          // error field instead.
          if (failedAuthResponse != null && failedAuthResponse.errorDescription != null) {
            when (failedAuthResponse.errorDescription) {
              INCORRECT_CREDENTIALS -> {
                return IncorrectCredentialsException(null, failedAuthResponse.errorDetail)
              }
              ACCOUNT_LOCKOUT_WARNING -> {
                return AccountLockoutWarningException(null, failedAuthResponse.errorDetail)
              }
              ACCOUNT_LOCKED -> {
                return AccountLockedException(null, failedAuthResponse.errorDetail)
              }
              UNVERIFIED_ACCOUNT -> {
                return UnverifiedAccountException(null, failedAuthResponse.errorDetail)
              }
            }
          }
          failedAuthResponse = failedAuthResponse ?: parseFailedAuthResponse(response)
          if (failedAuthResponse != null && failedAuthResponse.error != null) {
            return UnauthorizedException(failedAuthResponse.errorDetail)
          }
        }
        // For 401 and 403, only a parsed body with a non-null error gives UnauthorizedException;
        // anything else reaches the final fallback.
        401, 403 -> {
          val failedAuthResponse = parseFailedAuthResponse(response)
          if (failedAuthResponse != null && failedAuthResponse.error != null) {
            return UnauthorizedException(failedAuthResponse.errorDetail)
          }
        }
        500 -> {
          return InternalServerErrorException()
        }
        503 -> {
          return ServiceUnavailableException()
        }
      }
      return InternalServerErrorException()
    }

    /**
     * Returns null if reading the error body throws IOException. The non-null assertion throws if
     * the response has no error body. JSON parse errors from Gson also return null.
     */
    private fun parseFailedAuthResponse(errorResponse: Response<AuthResponse>): FailedAuthResponse? {
      try {
        return GSON.fromJson(errorResponse.errorBody()!!.string(), FailedAuthResponse::class.java)
      }
      catch (e: IOException) {
        Log.d(AuthException::class.java.simpleName, e.message, e)
      }
      catch (e: JsonParseException) {
        Log.d(AuthException::class.java.simpleName, e.message, e)
      }
      return null
    }
  }

  /**
   * Set only by the constructor; the four description-specific exceptions built in from() all get
   * a null title.
   */
  val title: String?

  constructor(title: String?, message: String?) : super(message) {
    this.title = title
  }
}
