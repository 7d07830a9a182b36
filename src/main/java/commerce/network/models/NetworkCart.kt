package commerce.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * The cart that a payment body carries and a payment answer hands back (app/network/payment):
 * the commerce back end's cart JSON (its `details`), kept whole, since the program reads none of its fields
 * there.
 */
data class NetworkCart(val details: JsonObject)

/** The cart as its JSON object, in both directions (the payment calls are JSON). */
object NetworkCartSerializer : KSerializer<NetworkCart> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: NetworkCart) =
        encoder.encodeSerializableValue(JsonObject.serializer(), value.details)

    override fun deserialize(decoder: Decoder) = NetworkCart(decoder.decodeSerializableValue(JsonObject.serializer()))
}
