// Stand-in for Google Play services' Pay API (play-services-pay, which no registry here serves): there is no wallet app
// under Robolectric. Its client keeps each pass JWT that is saved (savedPasses), as the wallet app would take it.
package com.google.android.gms.pay

import android.app.Activity
import android.content.Context

object Pay {
    @JvmStatic
    fun getClient(@Suppress("UNUSED_PARAMETER") context: Context): PayClient = PayClient
}

object PayClient {
    /** The pass JWTs saved to the wallet, oldest first. */
    @JvmStatic
    val savedPasses: MutableList<String> = mutableListOf()

    fun savePassesJwt(jwt: String, @Suppress("UNUSED_PARAMETER") activity: Activity, @Suppress("UNUSED_PARAMETER") requestCode: Int) {
        savedPasses += jwt
    }
}
