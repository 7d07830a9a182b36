/*
 * Holds Braintree configuration: init stores the flags, auth manager, base URL and application,
 * and must run before any lateinit field is read, since reading one earlier throws.
 */
package te2.io.braintree

import android.app.Application

import com.renvodex.te2.core.auth.AuthManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.util.Date

object BrainTreeModule {
    internal lateinit var authManager: AuthManager
    internal lateinit var application: Application
    internal lateinit var baseUrl: String

    var isGooglePayEnabled = false
    var isBrainTreeEnabled = false

    fun init(
            isBrainTreeEnabled: Boolean,
            authManager: AuthManager,
            baseUrl: String,
            isGooglePayEnabled: Boolean,
           application: Application
    ) {
        this.isBrainTreeEnabled = isBrainTreeEnabled
        this.isGooglePayEnabled = isGooglePayEnabled
        this.authManager = authManager
        this.baseUrl = baseUrl
        this.application = application
    }

    /**
     * Shared Moshi instance that maps dates to RFC 3339 strings and lets null dates pass through
     * instead of failing.
     */
    val moshi: Moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()
}
