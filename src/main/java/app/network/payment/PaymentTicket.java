/*
 * Immutable record of one ticket line with seven string fields. TicketSerializer's deserialize
 * fills it through the bit-mask constructor, and its serialize writes it back. The constructor
 * accepts the object only when the decoder reported every field. equals, hashCode and toString all
 * walk the fields in the same order, from lineItemId to ticketType.
 */
package app.network.payment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
@Serializable
public final class PaymentTicket
{
    /**
     * Gives callers TicketSerializer.INSTANCE through its serializer method.
     */
    @NotNull
    public final static TicketSerializerCompanion Companion = new TicketSerializerCompanion(); // Create for serializing
    public final String barcodeNo;
    public final String chosenDate;
    public final String eCommCategory;
    public final String extProductId;
    public final String lineItemId;
    public final String ticketName;
    public final String ticketType;

    /**
     * In bitMask, bit 0 stands for lineItemId and bit 6 for ticketType. The arguments after it
     * must follow the order deserialize passes them, with lineItemId first.
     */
    public PaymentTicket(int bitMask, String lineItemid, String barcodeNo, String chosenDate, String eCommCategory, String extProductId, String ticketName, String ticketType)
    {
        if (127 != (bitMask & 0x7f)) { // Each bit in bitMask represents a field in the data structure.
            // Example: when TicketType is absent, bitMask is 0x3F, and 0x3F & 0x7F is 63 rather
            // than 127, so the library's missing-field exception is thrown with the mask and
            // descriptor.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(bitMask, 127, TicketSerializer.descriptor);
            throw null;
        }
        this.lineItemId = lineItemid;
        this.barcodeNo = barcodeNo;
        this.chosenDate = chosenDate;
        this.eCommCategory = eCommCategory;
        this.extProductId = extProductId;
        this.ticketName = ticketName;
        this.ticketType = ticketType;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof PaymentTicket))
        {
            return false;
        }
        else
        {
            // Intrinsics.areEqual accepts null on either side, and the comparison stops at the
            // first field that differs.
            String otherLineItemId = ((PaymentTicket) other).lineItemId;
            if (!Intrinsics.areEqual(this.lineItemId, otherLineItemId))
            {
                return false;
            }
        }
        if (!Intrinsics.areEqual(this.barcodeNo, ((PaymentTicket) other).barcodeNo))
        {
            return false;
        }
        else if (!Intrinsics.areEqual(this.chosenDate, ((PaymentTicket) other).chosenDate))
        {
            return false;
        }
        else if (!Intrinsics.areEqual(this.eCommCategory, ((PaymentTicket) other).eCommCategory))
        {
            return false;
        }
        else if (!Intrinsics.areEqual(this.extProductId, ((PaymentTicket) other).extProductId))
        {
            return false;
        }
        else if (!Intrinsics.areEqual(this.ticketName, ((PaymentTicket) other).ticketName))
        {
            return false;
        }
        else if (!Intrinsics.areEqual(this.ticketType, ((PaymentTicket) other).ticketType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Unlike equals, this dereferences lineItemId and ticketType directly, so a null in either
        // throws NullPointerException. The five middle fields are folded in order through
        // HashUtils.hash with multiplier 31.
        int value = this.lineItemId.hashCode() * 31;
        int hashCode = strings.HashUtils.hash(this.barcodeNo, value, 31);
        int hashCode2 = strings.HashUtils.hash(this.chosenDate, hashCode, 31);
        int hashCode3 = strings.HashUtils.hash(this.eCommCategory, hashCode2, 31);
        int hashCode4 = strings.HashUtils.hash(this.extProductId, hashCode3, 31);
        int hashCode5 = strings.HashUtils.hash(this.ticketName, hashCode4, 31);
        return this.ticketType.hashCode() + hashCode5;
    }

    @Override
    public final String toString()
    {
        // The printed prefix reads NetworkPaymentTicket rather than the class name, and the fields
        // follow the serial descriptor's order.
        StringBuilder sb = new StringBuilder("NetworkPaymentTicket(lineItemId=");
        sb.append(this.lineItemId);
        sb.append(", barcodeNo=");
        sb.append(this.barcodeNo);
        sb.append(", chosenDate=");
        sb.append(this.chosenDate);
        sb.append(", eCommCategory=");
        sb.append(this.eCommCategory);
        sb.append(", extProductId=");
        sb.append(this.extProductId);
        sb.append(", ticketName=");
        sb.append(this.ticketName);
        sb.append(", ticketType=");
        // The last field and the closing parenthesis go through HashUtils.appendField, and its
        // result is the returned text.
        return strings.HashUtils.appendField(sb, this.ticketType, ")");
    }
}
