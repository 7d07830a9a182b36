/*
 * kotlinx serialization support for PaymentTicket. One shared instance owns a static descriptor of
 * seven required string elements, and both directions address those elements by index. Decoding
 * accepts elements in whatever order the decoder yields them, keeps each in a local and sets its
 * bit, then passes the mask to PaymentTicket's constructor, which rejects incomplete input.
 * Encoding writes all seven in index order. The element index, bit position and constructor
 * argument position must stay aligned across the descriptor, both methods and PaymentTicket.
 */
package app.network.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

public final class TicketSerializer implements GeneratedSerializer
{
    /**
     * Used by both directions and by PaymentTicket's missing-field check, and built once in the
     * static block.
     */
    public final static PluginGeneratedSerialDescriptor descriptor;
    public final static TicketSerializer INSTANCE;

    /**
     * INSTANCE is assigned first so it can be handed to the descriptor. The count 7 is the number
     * of elements the addElement calls below fill.
     */
    static
    {
        INSTANCE = new TicketSerializer();
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentTicket", INSTANCE, 7);
        // Serial names are capitalised forms of the field names, so input keys are LineItemId,
        // BarcodeNo and so on. false marks each element as required, and insertion order fixes
        // indices 0 to 6.
        pluginGeneratedSerialDescriptor.addElement("LineItemId", false);
        pluginGeneratedSerialDescriptor.addElement("BarcodeNo", false);
        pluginGeneratedSerialDescriptor.addElement("ChosenDate", false);
        pluginGeneratedSerialDescriptor.addElement("ECommCategory", false);
        pluginGeneratedSerialDescriptor.addElement("ExtProductId", false);
        pluginGeneratedSerialDescriptor.addElement("TicketName", false);
        pluginGeneratedSerialDescriptor.addElement("TicketType", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Returns an array with child serializers.
     *
     * @return an array with child serializers.
     */
    @Override
    public final KSerializer[] childSerializers()
    {
        // One StringSerializer per element, in descriptor index order, because every field is a
        // string.
        final KSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer,
                stringSerializer, stringSerializer};
    }

    /**
     * Deserializes Payment Ticket data class from {@link Decoder}
     */
    @Override
    public final Object deserialize(Decoder decoder)
    {
        // Variables for storing the deserialized data
        int bitMask0; // Bitmask to keep track
        String lineItemId, barcodeNo, chosenDate, eCommCategory, extProductId, ticketName, ticketType;

        // Checking if parameter is not null
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        // Getting the descriptor for this serializer's data class(Payment Ticket)
        final SerialDescriptor serialDescriptor = TicketSerializer.descriptor;

        // Initiating the decode
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The returned flag is discarded, so elements are always read through decodeElementIndex
        // below, in any order.
        compositeDecoder.decodeSequentially();

        // Keeps the loop going until all elements are decoded
        boolean isIndexReady;
        // All locals start null and the mask starts at 0. A repeated element overwrites its
        // earlier value and its bit stays set. An absent element leaves its local null and its bit
        // clear, which the constructor then rejects.
        for (isIndexReady = true, bitMask0 = 0, lineItemId = barcodeNo = chosenDate = eCommCategory = extProductId = ticketName = ticketType = null; isIndexReady; )
        {
            // DECODE_DONE ends the loop once no elements remain. Any index outside 0 to 6 raises
            // UnknownFieldException.
            final int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index)
            {
                case CompositeDecoder.DECODE_DONE:
                    isIndexReady = false;
                    break;
                case 0:
                    lineItemId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // Index n sets bit n, from 0x1 for index 0 to 0x40 for index 6, so a complete
                    // ticket yields 0x7F.
                    bitMask0 |= 0x1;
                    break;
                case 1:
                    barcodeNo = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    bitMask0 |= 0x2;
                    break;
                case 2:
                    chosenDate = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    bitMask0 |= 0x4;
                    break;
                case 3:
                    eCommCategory = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    bitMask0 |= 0x8;
                    break;
                case 4:
                    extProductId = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    bitMask0 |= 0x10;
                    break;
                case 5:
                    ticketName = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    bitMask0 |= 0x20;
                    break;
                case 6:
                    ticketType = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    bitMask0 |= 0x40;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Ending the decoding process
        compositeDecoder.endStructure(serialDescriptor);

        // Returning the deserialized data class(Payment Ticket)
        return new PaymentTicket(bitMask0, lineItemId, barcodeNo, chosenDate, eCommCategory, extProductId, ticketName, ticketType);
    }

    /**
     * Returns the descriptor for this serializer
     *
     * @return {@link SerialDescriptor}
     */
    @Override
    public final SerialDescriptor getDescriptor()
    {
        return this.descriptor;
    }

    /**
     * Serializes the data class(Ticket) to {@link Encoder}
     */
    @Override
    public final void serialize(Encoder encoder, Object value)
    {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException. A null value passes the cast and is stopped by the check below.
        final PaymentTicket paymentTicket = (PaymentTicket) value;

        // Checking if parameters are not null
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(paymentTicket, "value");

        // Getting the descriptor for this serializer's data class(Ticket)
        final SerialDescriptor serialDescriptor = TicketSerializer.descriptor;
        CompositeEncoder compositeEncoder;
        final CompositeEncoder begin = compositeEncoder = encoder.beginStructure(serialDescriptor);
        // This relies on beginStructure returning a CompositeEncoder. Any other
        // CompositeEncoder throws ClassCastException here.
        final CompositeEncoder compositeEncoderImpl = compositeEncoder;
        // Written in index order 0 to 6, using the same indices deserialize switches on.
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 0, paymentTicket.lineItemId);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 1, paymentTicket.barcodeNo);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 2, paymentTicket.chosenDate);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 3, paymentTicket.eCommCategory);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 4, paymentTicket.extProductId);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 5, paymentTicket.ticketName);
        compositeEncoderImpl.encodeStringElement(serialDescriptor, 6, paymentTicket.ticketType);
        // begin and compositeEncoderImpl are the same encoder returned by beginStructure, so this
        // closes the structure opened above.
        begin.endStructure(serialDescriptor);
    }

    /**
     * Returns an array with the type parameters' serializers.
     *
     * @return array with the type parameters' serializers.
     */
    @Override
    public final KSerializer[] typeParametersSerializers()
    {
        // PaymentTicket has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
