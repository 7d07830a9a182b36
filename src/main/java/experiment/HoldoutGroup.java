/*
 * Enumerates holdout experiment types, each tied to the string used for it in JSON. HOLDOUT_GROUP
 * is the only constant. getEntries exposes the constants, and the companion maps a JSON string
 * back to a constant.
 */
package experiment;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum HoldoutGroup {
    HOLDOUT_GROUP("holdout");
    
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(HoldoutGroup.values());
    @NotNull
    public static final HoldoutGroupCompanion Companion = new HoldoutGroupCompanion();
    @NotNull
    private final String jsonValue;

    private HoldoutGroup(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getJsonValue() {
        return this.jsonValue;
    }
}
