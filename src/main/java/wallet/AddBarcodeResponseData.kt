/*
 * Reads and writes the back end's reply to an added barcode as a structure with one required
 * element, ticket, at index 0. Both directions hand the nested ticket to NetworkTicketSerializer's
 * shared instance. Decoding walks element indices until the decoder reports the end, then either
 * builds the reply or throws if ticket never appeared.
 */
package wallet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * What the back end answers an added barcode with (AddBarcodeResponse's data): the ticket the barcode names.
 * AddBarcodeResponse decodes it, and TicketRepository.addBarcode records the ticket's barcode.
 */
class AddBarcodeResponseData(val ticket: NetworkTicket)

/** AddBarcodeResponseData's serializer as the serialization plugin would generate it: one required element, ticket. */
object AddBarcodeResponseDataSerializer : KSerializer<AddBarcodeResponseData> {
    /**
     * The shared instance is a raw serializer, so this cast gives decodeSerializableElement a
     * typed NetworkTicket result.
     */
    @Suppress("UNCHECKED_CAST")
    private val ticketSerializer = NetworkTicketSerializer.INSTANCE as KSerializer<NetworkTicket>

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.wallet.AddBarcodeResponseData") {
            element("ticket", ticketSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): AddBarcodeResponseData = decoder.decodeStructure(descriptor) {
        var ticket: NetworkTicket? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // A repeated ticket key is decoded again, and the last value wins.
                0 -> ticket = decodeSerializableElement(descriptor, 0, ticketSerializer)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Input without the key, such as an empty object, leaves ticket null and throws a
        // SerializationException here.
        AddBarcodeResponseData(ticket ?: throw SerializationException("Field 'ticket' is required"))
    }

    override fun serialize(encoder: Encoder, value: AddBarcodeResponseData) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ticketSerializer, value.ticket)
    }
}
