/*
 * Adds HTTP Basic authentication and a fixed set of content headers to every request it
 * intercepts, plus any headers the caller supplies. Credentials are checked when the object is
 * built and are encoded once, on first use.
 */
package com.renvodex.te2.core.auth

import android.util.Base64
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthTokenServiceInterceptor : Interceptor {

    private val userName: String
    private val password: String
    private val headersMap: Map<String, String>?

    private val encodedCredentials by lazy {
        // NO_WRAP keeps the Base64 output on one line so it is valid in a header; e.g. user a with
        // password b gives a:b, encoded as YTpi.
        Base64.encodeToString( "$userName:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP );
    }

    constructor(config: AuthTokenServiceInterceptorConfig) :
            this(config.username,
                 config.password,
                 config.headersMap)

    /**
     * Host Intercept class to be added to Host Api request header
     * @param userName The Host's basic auth username
     * @param password The Host's basic auth password
     */
    constructor(userName: String, password: String, headersMap: Map<String, String>? = null) {
        // Empty credentials fail at construction rather than at the first request.
        if (userName.isEmpty() || password.isEmpty()) {
            throw IllegalArgumentException("Username and Password must not be null.")
        }
        this.userName = userName
        this.password = password
        this.headersMap = headersMap
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestWithUserAgent: Request = originalRequest.newBuilder()
            .addHeader("Authorization", "Basic $encodedCredentials")
            .addHeader("Content-Type", "application/json")
            .addHeader("Cache-Control", "no-cache")
            .addHeader("Accept", "*/*")
            .addHeader("Accept-Language", Locale.getDefault().language)
            .apply {
                // addHeader appends, so a map key that matches a default such as Accept sends both
                // values instead of replacing it.
                headersMap?.let { map ->
                    map.entries.forEach { entry ->
                        addHeader(entry.key, entry.value)
                    }
                }
            }
            .build()

        return chain.proceed(requestWithUserAgent)
    }

}
