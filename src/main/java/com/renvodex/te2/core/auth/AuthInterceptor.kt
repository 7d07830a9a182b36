package com.renvodex.te2.core.auth

import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.security.cert.CertPathValidatorException
import java.util.concurrent.ExecutionException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Interceptor to get the [AuthManager] to add stored token to request header.
 */
class AuthInterceptor(private val authManager: AuthManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val mainRequest = originalRequest

        val tokenFromCall = originalRequest.header("X-token")

        // A token is fetched when the request has none, has an empty one, or the stored token is
        // marked expired.
        if (tokenFromCall == null || tokenFromCall.isEmpty() || authManager.isTokenExpiered) {
            try {
                val accessToken = authManager.fetchAccessTokenTask(tokenFromCall).continueWith { task ->
                    val newAuthToken = task.result
                    addTokenToRequest(chain, newAuthToken)
                }
                // Blocks the OkHttp thread until the token task completes.
                originalRequest = Tasks.await(accessToken)
            } catch (e: Exception) {
                // On these failures the request proceeds with its original headers, which may hold
                // no token.
                if (e is ExecutionException || e is SSLHandshakeException || e is CertPathValidatorException) {
                    Log.e("AuthInterceptor", "failed to add token to call " + originalRequest.url, e)
                } else {
                    throw e
                }
            }

        } else {
            originalRequest = addTokenToRequest(chain, tokenFromCall)
        }

        val theResponse = chain.proceed(originalRequest)

        // A 401 marks the stored token expired so the next request fetches a fresh one.
        if (theResponse != null && theResponse.code == 401) {
            // if the call comes back with a 401, we have an expired token
            authManager.isTokenExpiered = true
        }

        // return the response if it's not null
        // or create a generic 401 response if we got a null response because we have an expired token
        return theResponse ?: Response.Builder()
            .request(mainRequest)
            .code(401)
            .body(ResponseBody.create(null, ""))
            .protocol(Protocol.HTTP_2)
            .message("Call made with null, empty, or expired token and couldn't be refreshed!")
            .build()
    }

    /**
     * Always builds from the chain's current request, replacing any existing X-token with a Bearer
     * value, even when the token is null.
     */
    private fun addTokenToRequest(chain: Interceptor.Chain, token: String?): Request {
        return chain.request().newBuilder()
            .header("X-token", "Bearer $token")
            .build()
    }
}
