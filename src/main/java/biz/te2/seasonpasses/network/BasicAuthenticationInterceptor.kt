/*
 * Adds HTTP Basic authentication and an app-user-id header to every request passing through this
 * OkHttp interceptor. The constructor rejects missing credentials, and the encoded header value is
 * built once, on first use.
 */
package biz.te2.seasonpasses.network

import android.util.Base64
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthenticationInterceptor(userName: String?, password: String?, private val userId: String) : Interceptor {
    private val userName: String?
    private val password: String?
    private var encodedCredentials: String? = null

    init {
        // A null or empty user name or password throws IllegalArgumentException at construction
        // time.
        require(!(userName == null || userName.isEmpty() || password == null || password.isEmpty())) { "Username and Password must not be null." }
        this.userName = userName
        this.password = password
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        // Add Basic Authentication to the request.
        builder.addHeader("Authorization", credentials)
        builder.addHeader("app-user-id", userId)
        request = builder.build()
        return chain.proceed(request)
    }

    private val credentials: String
        private get() {
            if (encodedCredentials == null) {
                val credentials = "$userName:$password"
                // NO_WRAP keeps the Base64 text on one line, with no trailing newline in the
                // header value. The result is cached, so later requests reuse it.
                encodedCredentials = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            }
            return BASIC + encodedCredentials
        }

    companion object {
        val BASIC = "Basic "
    }
}
