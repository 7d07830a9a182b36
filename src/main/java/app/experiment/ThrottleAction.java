/*
 * Enumerates throttle actions, each of which serializes to its lowercase string.
 */
package app.experiment;

import kotlin.enums.EnumEntries;
import app.json.JsonSerializable;
import app.json.Numbers;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public enum ThrottleAction implements JsonSerializable {
    CANCEL("cancel"),
    SKIP("skip"),
    PENALIZE("penalize");

    public static final ThrottleActionCompanion Companion = new ThrottleActionCompanion();
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<ThrottleAction> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries<ThrottleAction> getEntries() {
        return entries;
    }

    ThrottleAction(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() { return this.value; }

    @NotNull
    @Override
    public Numbers toJsonValue() {
        Numbers json = Numbers.wrap(value);
        Intrinsics.checkNotNullExpressionValue(json, "wrap(...)");
        return json;
    }
}
