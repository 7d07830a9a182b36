/*
 * Returns null without an ephemeral key; otherwise serialises it with the shared Moshi and returns
 * its client token field as text.
 */
package te2.io.braintree

import com.renvodex.te2.core.api.commerce.ApiPublishableKey

import org.json.JSONObject

internal fun ApiPublishableKey.getTokenKeyString(): String? {
    val ephemeralKey = this.ephemeralKey
    return if (ephemeralKey == null) null
    else
        JSONObject(
                BrainTreeModule.moshi.adapter(Any::class.java)
                        .toJson(ephemeralKey))
                .get("braintreeClientToken")
                .toString()
}
