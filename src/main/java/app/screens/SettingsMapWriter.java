/*
 * Copies every entry of a PaymentSubmitter's extraFields map into a SerialMapWriter as a string
 * key and value, in the map's iteration order, and returns kotlin.Unit.
 */
package app.screens;

import app.fields.PaymentSubmitter;
import app.serial.SerialMapWriter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.Set;

public final class SettingsMapWriter implements Function1 {

    public final PaymentSubmitter settings;

    public SettingsMapWriter(PaymentSubmitter settings) {
        super();
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast comes first, so an argument of the wrong type fails with ClassCastException
        // before the null check.
        SerialMapWriter writer = (SerialMapWriter) argument;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "$this$mapField");

        for (Map.Entry entry : (Set<Map.Entry>) this.settings.extraFields.entrySet()) {
            writer.put((String) entry.getKey(), (String) entry.getValue());
        }

        return kotlin.Unit.INSTANCE;
    }
}
