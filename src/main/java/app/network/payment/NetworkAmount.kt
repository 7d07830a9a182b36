/*
 * Encodes and decodes NetworkAmount as a two-element structure, value then fractionDigits, and the
 * descriptor's indexes 0 and 1 are the ones both methods use. For example, NetworkAmount("12.50",
 * 2) is written in JSON as value "12.50" and fractionDigits 2.
 */
package app.network.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * The amount of a payment body (app/network/payment): PaymentCall.kt makes it from the
 * balance to pay as text and a number (`NetworkAmount(outstandingBalance, 0)`), read here as the value and its
 * fraction digits.
 */
data class NetworkAmount(val value: String, val fractionDigits: Int)

object NetworkAmountSerializer : KSerializer<NetworkAmount> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.network.payment.NetworkAmount") {
        element<String>("value")
        element<Int>("fractionDigits")
    }

    override fun serialize(encoder: Encoder, value: NetworkAmount) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.value)
        encodeIntElement(descriptor, 1, value.fractionDigits)
    }

    /**
     * Elements may arrive in any order. A missing value stays "", missing fractionDigits stays 0,
     * and an index other than 0 or 1 throws IllegalStateException.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var value = ""
        var digits = 0
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> value = decodeStringElement(descriptor, 0)
                1 -> digits = decodeIntElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unknown index $index")
            }
        }
        NetworkAmount(value, digits)
    }
}
