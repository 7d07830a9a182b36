/*
 * OkHttp interceptor that adds a Basic authorization header, a JSON content type, the device
 * language and optional user id and content version headers to each outgoing request. Credentials
 * are checked at construction, then Base64-encoded on the first request and cached for later ones.
 */
package com.renvodex.android.te2.tracker.dataprovider

import android.util.Base64
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthenticationInterceptor(private val userName: String?, private val password: String?, private val contentVersion: String?) : Interceptor{

    private var encodedCredentials: String? = null
    private var userId: String? = null

    init {
        // Rejecting null or empty credentials here means the encoded string can always be built
        // later.
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) throw IllegalArgumentException("Username and Password must not be null.")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // The non-null assertion holds because getEncodedCredentials assigns the cache before
        // returning it.
        requestBuilder.addHeader("Authorization", "Basic ${getEncodedCredentials()!!}")
        if (!userId.isNullOrEmpty()) {
            requestBuilder.addHeader("app-user-id", userId!!)
        }
        requestBuilder.addHeader("Content-Type", "application/json")
        // Read on every request, so a locale change applies to the next call.
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().language)
        if (!contentVersion.isNullOrEmpty()) {
            requestBuilder.addHeader("X-Content-Version", contentVersion)
        }
        return chain.proceed(requestBuilder.build())
    }

    private fun getEncodedCredentials(): String? {
        if (encodedCredentials == null) {
            val authenticationString = "$userName:$password"
            // NO_WRAP keeps the encoded value on one line, because a line break would corrupt the
            // header.
            encodedCredentials = Base64.encodeToString(authenticationString.toByteArray(), Base64.NO_WRAP)
        }
        return encodedCredentials
    }
}
