/*
 * Converts the commerce platform's OAuth token JSON to NetworkCtAuth and back by hand, reading and
 * writing the snake_case keys directly. Both directions cast to the JSON decoder or encoder, so
 * this serializer works only with the kotlinx JSON format.
 */
package commerce.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/** The commerce platform's OAuth token answer (anonymous and refresh grants). */
class NetworkCtAuth(
    val accessToken: String,
    val expiresIn: Long,
    val refreshToken: String?,
    val correlationId: String?,
) {
    companion object {
        /**
         * Gives callers NetworkCtAuth.serializer() as the entry point, and it returns the
         * hand-written object below.
         */
        fun serializer(): KSerializer<NetworkCtAuth> = NetworkCtAuthSerializer
    }
}

object NetworkCtAuthSerializer : KSerializer<NetworkCtAuth> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NetworkCtAuth") {
        element<String>("access_token")
        element<Long>("expires_in")
        element<String?>("refresh_token", isOptional = true)
        element<String?>("correlation_id", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): NetworkCtAuth {
        // getValue throws when access_token or expires_in is absent, while the two optional keys
        // become null when missing.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        return NetworkCtAuth(
            json.getValue("access_token").jsonPrimitive.content,
            json.getValue("expires_in").jsonPrimitive.long,
            json["refresh_token"]?.jsonPrimitive?.content,
            json["correlation_id"]?.jsonPrimitive?.content,
        )
    }

    override fun serialize(encoder: Encoder, value: NetworkCtAuth) {
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("access_token", value.accessToken)
            put("expires_in", value.expiresIn)
            // Null optional values are left out rather than written as JSON null, and deserialize
            // reads the absent key back as null.
            value.refreshToken?.let { put("refresh_token", it) }
            value.correlationId?.let { put("correlation_id", it) }
        })
    }
}
