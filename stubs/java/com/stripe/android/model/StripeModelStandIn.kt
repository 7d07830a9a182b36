/*
 * Stand-in for the model classes of the Stripe Android SDK, which no registry here serves: only the members that
 * program B calls. Source.fromString reads the small JSON form {"id", "type", "card": {"last4", "brand"}}.
 */
package com.stripe.android.model

import org.json.JSONObject

open class StripeSourceTypeModel

class SourceCardData(val last4: String?, val brand: String?) : StripeSourceTypeModel()

class Source(val id: String, val type: String, val sourceTypeModel: StripeSourceTypeModel?) {
    companion object {
        const val CARD = "card"

        @JvmStatic
        fun fromString(json: String?): Source? {
            if (json == null) return null
            return try {
                val o = JSONObject(json)
                val card = o.optJSONObject("card")
                // Only id, type and the card's last4 and brand are read, and any other field in
                // the JSON is dropped; the SDK's Source also keeps fields such as status, amount
                // and owner.
                Source(o.getString("id"), o.optString("type", CARD),
                    card?.let { SourceCardData(it.optString("last4").ifEmpty { null }, it.optString("brand").ifEmpty { null }) })
            } catch (e: Exception) {
                null
            }
        }
    }
}

class CustomerSource(private val source: Source) {
    val id: String get() = source.id
    fun asSource(): Source = source
}

class Customer(val defaultSource: String?, val sources: List<Source>) {
    fun getSourceById(sourceId: String): CustomerSource? = sources.firstOrNull { it.id == sourceId }?.let { CustomerSource(it) }
}

class Token(val id: String) {
    companion object {
        @JvmStatic
        fun fromString(json: String?): Token? = try {
            json?.let { Token(JSONObject(it).getString("id")) }
        } catch (e: Exception) {
            null
        }
    }
}

class SourceParams private constructor() {
    var type: String? = null
        private set
    var token: String? = null
        private set

    fun setType(type: String): SourceParams = apply { this.type = type }
    fun setToken(token: String): SourceParams = apply { this.token = token }

    companion object {
        @JvmStatic
        fun createCustomParams() = SourceParams()
    }
}
