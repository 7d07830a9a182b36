/*
 * Adapts a list of strings into a one-argument callback that appends each string, in list order,
 * to a SerialListWriter and returns kotlin.Unit. The kind number picks a switch branch in both
 * writeListEntry and invoke, but every branch runs the same null check and loop, so the output
 * does not depend on kind. MapFieldWriter builds one instance per map entry, passing 0, 1 or 2 as
 * kind.
 */
package app.screens;

import app.serial.SerialListWriter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListEntryWriter implements Function1 {

    /**
     * Any int is accepted; values other than 0 and 1 go to the default branch.
     */
    public final int kind;
    /**
     * Cast to List<String> only while iterating, so a non-String element throws ClassCastException
     * at that point, after earlier elements were already added.
     */
    public final List values;

    public ListEntryWriter(int kind, List values) {
        this.kind = kind;
        this.values = values;
    }

    /**
     * A null writer fails the check before anything is written, and an empty list writes nothing.
     */
    public final void writeListEntry(SerialListWriter $this$listEntry) {
        int kind = this.kind;
        List values = this.values;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$listEntry, "$this$listEntry");
                for (String value : (List<String>) values) {
                    $this$listEntry.addValue(value);
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$listEntry, "$this$listEntry");
                for (String value : (List<String>) values) {
                    $this$listEntry.addValue(value);
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$listEntry, "$this$listEntry");
                for (String value : (List<String>) values) {
                    $this$listEntry.addValue(value);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object argument) {
        // Always returns the unit kotlin.Unit.INSTANCE; argument must be a SerialListWriter for every kind.
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.writeListEntry((SerialListWriter) argument);
                return unit;
            case 1:
                this.writeListEntry((SerialListWriter) argument);
                return unit;
            default:
                this.writeListEntry((SerialListWriter) argument);
                return unit;
        }
    }
}
