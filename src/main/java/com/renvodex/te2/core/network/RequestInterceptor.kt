package com.renvodex.te2.core.network

import android.text.TextUtils
import android.util.Log
import com.renvodex.te2.core.auth.AuthManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue

/**
 * This Interceptor allows us to capture all the configured headers and credentials for this
 * host application module and add them to the http request before passing to the network operation
 * to be executed
 *
 */
class RequestInterceptor(headers: Map<String, String>?, urlToRequestData: Map<String, RequestData>, private val authManager: AuthManager?) : Interceptor {
    private val headers: Map<String, String>
    private val urlToRequestData: Map<String, RequestData>

    init {
        this.headers = headers ?: HashMap()
        this.urlToRequestData = urlToRequestData
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "*/*")
        addHeadersToRequest(request, headers)
        // now validate if url specific credentials are needed for this request
        var requestData: RequestData? = null
        val url = chain.request().url.toString()
        // Every entry is tested, so when several prefixes match, the last match in map iteration
        // order wins.
        for ((key, value) in urlToRequestData) {
            if (url.startsWith(key)) {
                requestData = value
            }
        }
        // Any URL-specific Basic credentials are added after the global headers.
        requestData?.encodedCredentials()?.let { request.addHeader("Authorization", "Basic $it") }
        if (requestData != null) {
            addHeadersToRequest(request, requestData.headersMap())
        }
        // set authorization (if we have an authManager)
        return if (authManager == null) chain.proceed(request.build()) else {
            // A cached token is used when present. Otherwise the async token task is awaited
            // below.
            var accessToken = authManager.fetchCachedAccessToken()
            if (accessToken == null) {
                // A capacity-1 queue turns the async callback into a blocking wait on this network
                // thread.
                val queue = ArrayBlockingQueue<String>(1)
                val tokenTask = authManager.fetchAccessTokenTask(null)
                tokenTask.addOnSuccessListener { s ->
                    try {
                        queue.put(s ?: "")
                    } catch (ie: InterruptedException) {
                        Log.d(TAG, ie.message, ie)
                    }
                }.addOnFailureListener { e ->
                    Log.d(TAG, e.message, e)
                    queue.offer("")
                }
                try {
                    // This blocks until a listener puts a token (empty on failure or for a null
                    // token). If the wait is interrupted, accessToken stays null and the request
                    // is sent without X-token.
                    accessToken = queue.take()
                } catch (ie: InterruptedException) {
                    Log.d(TAG, ie.message, ie)
                }
            }
            // The token header is added only when a non-empty token was obtained.
            if (!TextUtils.isEmpty(accessToken)) {
                request.addHeader("X-token", "Bearer $accessToken")
            }
            chain.proceed(request.build())
        }
    }

    companion object {
        private val TAG = RequestInterceptor::class.java.simpleName

        /**
         * Utility method to add all configured headers to the *current* http request builder
         *
         * @param requestBuilder  The request builder for the currently executing request
         * @param headerMapValues The headers to be added to the current request
         */
        private fun addHeadersToRequest(requestBuilder: Request.Builder, headerMapValues: Map<String, String>?) {
            if (headerMapValues == null) {
                return
            }
            for ((key, value) in headerMapValues) {
                requestBuilder.addHeader(key, value)
            }
        }
    }
}
