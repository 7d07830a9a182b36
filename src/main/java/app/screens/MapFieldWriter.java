/*
 * One callback class serves several unrelated jobs, and kind decides how source, target and the
 * invoke argument are cast. Kinds 0 to 2 serialise a holder's map of keys to string lists: each
 * entry becomes a field of the SerialFieldType held in target, and its body is a ListEntryWriter.
 * Kinds 3 and 5 forward a checkbox boolean to onCheckedChange. Kind 4 turns a POI click into an
 * OnPoiItemClicked event for a callback, and any other kind passes two values to a strategy.
 * invoke is the single entry point and returns kotlin.Unit.
 */
package app.screens;

import app.attractions.list.OnPoiItemClicked;
import app.valvilix.OnExpiredPassCheckBoxClick;
import app.valvilix.OnExpiredPassUnCheckBoxClick;
import app.fields.ExtraFieldHolder;
import app.fields.ListFieldHolder;
import app.fields.MapFieldHolder;
import app.poi2.Poi;
import app.serial.SerialFieldType;
import app.serial.SerialMapWriter;
import app.ticket.BeldaVex;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import velvovo.PoiCategoryValueUiModel;
import poilist.PoiListItem;
import app.poidetails.ma_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapFieldWriter implements Function1 {

    /**
     * If kind is paired with source, target or argument objects of the wrong type, the first cast
     * in that branch throws ClassCastException.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    public MapFieldWriter(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Source is a ListFieldHolder for kind 0, a MapFieldHolder for kind 1 and an ExtraFieldHolder
     * for any other kind; target is the field type in every case. Fields are written in the map's
     * iteration order, and an empty map writes nothing. invoke only routes kinds 0, 1 and 2 here.
     */
    public final void writeMapField(SerialMapWriter writer) {
        int kind = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "$this$mapField");
                Map fields = ((ListFieldHolder) source).fields;
                SerialFieldType fieldType = (SerialFieldType) target;
                for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // The nested writer gets the same kind as this branch, so each map entry gets
                    // its own callback that writes that entry's list.
                    writer.writeField(key, fieldType, new ListEntryWriter(0, value));
                }
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "$this$mapField");
                Map fields = ((MapFieldHolder) source).fields;
                SerialFieldType fieldType = (SerialFieldType) target;
                for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    writer.writeField(key, fieldType, new ListEntryWriter(1, value));
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "$this$mapField");
                Map fields = ((ExtraFieldHolder) source).fields;
                SerialFieldType fieldType = (SerialFieldType) target;
                for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    writer.writeField(key, fieldType, new ListEntryWriter(2, value));
                }
                return;
            }
        }
    }

    /**
     * kind 3 passes the category id to a two-argument callback. Every other kind treats source as
     * a one-argument callback and target as a BeldaVex.
     */
    public final void onCheckedChange(boolean checked) {
        int kind = this.kind;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            // Example: kind 3 with checked true calls source with true and the category id of the
            // PoiCategoryValueUiModel in target.
            case 3:
                ((Function2) source).invoke(checked, ((PoiCategoryValueUiModel) target).categoryId);
                return;
            default:
                // Example: kind 5 with checked false sends an OnExpiredPassUnCheckBoxClick
                // carrying the BeldaVex id to the callback.
                if (checked) {
                    ((Function1) source).invoke(new OnExpiredPassCheckBoxClick(((BeldaVex) target).id));
                } else {
                    ((Function1) source).invoke(new OnExpiredPassUnCheckBoxClick(((BeldaVex) target).id));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        // Every branch returns this same instance, so callers always get kotlin.Unit, whatever the
        // kind.
        Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            case 0:
                writeMapField((SerialMapWriter) argument);
                return unit;
            case 1:
                writeMapField((SerialMapWriter) argument);
                return unit;
            case 2:
                writeMapField((SerialMapWriter) argument);
                return unit;
            case 3:
                // Unboxing the Boolean throws NullPointerException if argument is null.
                onCheckedChange((Boolean) argument);
                return unit;
            case 4: {
                // The argument is only cast and null-checked; the event is built from the POI
                // inside target's item.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Poi) argument, "it");
                ((Function1) source).invoke(new OnPoiItemClicked(((PoiListItem) target).item.poi));
                return unit;
            }
            case 5:
                onCheckedChange((Boolean) argument);
                return unit;
            // Any kind above 5, or a negative kind, lands here. Source is the strategy, target is
            // the first operand and argument is the second, and both operands are null-checked
            // before strategy.b is called.
            default: {
                l70.d_2 second = (l70.d_2) argument;
                ma_2 strategy = (ma_2) source;
                l70.d_2 first = (l70.d_2) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "first");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "second");
                strategy.b(first, second);
                return unit;
            }
        }
    }
}
