/*
 * Adds headers to every outgoing OkHttp request: a Basic Authorization header built from the
 * username and password, the device language, a JSON content type, and any non-empty user id, app
 * id or content version.
 */
package com.renvodex.te2.core.network

import android.util.Base64
import com.renvodex.te2.core.util.Preconditions
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class BasicAuthenticationInterceptor(val userId: String?, username: String, password: String, private val appId: String?, private val contentVersion: String? = null) : Interceptor {

    /**
     * Encoded on first use and then reused for every request; NO_WRAP keeps the value on one line
     * with no trailing newline, which a header value cannot contain.
     */
    private val encodedCredentials: String by lazy {
        Base64.encodeToString("$username:$password".toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Runs at construction, so bad credentials fail before any request is sent.
     */
    init {
        Preconditions.throwIfNullOrEmpty(username, "username")
        Preconditions.throwIfNullOrEmpty(password, "password")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val locale = Locale.getDefault()
        // Sends only the language code, for example "en" for an en_US default locale.
        requestBuilder.addHeader("Accept-Language", locale.language)
        requestBuilder.addHeader("Authorization", "Basic $encodedCredentials")
        requestBuilder.addHeader("Content-Type", "application/json")

        // Null and empty values both leave the header out.
        if (!userId.isNullOrEmpty()) {
            requestBuilder.addHeader("app-user-id", userId)
        }

        if (!appId.isNullOrEmpty()) {
            requestBuilder.addHeader("appId", appId)
        }

        if (!contentVersion.isNullOrEmpty()) {
            requestBuilder.addHeader("X-Content-Version", contentVersion)
        }
        return chain.proceed(requestBuilder.build())
    }
}
