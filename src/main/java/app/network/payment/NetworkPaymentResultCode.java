/*
 * Enum of two payment outcomes that kotlinx serialization writes and reads by custom serial names.
 * Those names are paired with the constants by array position in createSerializer: SUCCESS with
 * "Authorised" and REFUSED with "Refused".
 */
package app.network.payment;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import app.poidetails.h1_2;
import kotlin.enums.EnumEntries;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public enum NetworkPaymentResultCode
{
    SUCCESS, REFUSED;

    @NotNull
    static final Lazy<KSerializer<NetworkPaymentResultCode>> cachedSerializer = h1_2.C(LazyThreadSafetyMode.PUBLICATION, NetworkPaymentResultCode::createSerializer);

    private static final EnumEntries<NetworkPaymentResultCode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final PaymentSerializerCompanion Companion = new PaymentSerializerCompanion();

    private static KSerializer<NetworkPaymentResultCode> createSerializer()
    {
        // The names array matches values() by index, so reordering either one changes what each
        // constant is written as. The two null rows mean neither constant carries annotations.
        return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.zenvinix.mobile.cedarfair.core.network.models.payment.NetworkPaymentResultCode",
                values(),
                new String[]{"Authorised", "Refused"},
                new Annotation[][]{null, null});
    }

    /**
     * Builds a new serializer through createSerializer on every call instead of reading
     * cachedSerializer.
     */
    public static KSerializer<NetworkPaymentResultCode> serializer()
    {
        return createSerializer();
    }

    @NotNull
    public static EnumEntries<NetworkPaymentResultCode> getEntries()
    {
        return entries;
    }
}
