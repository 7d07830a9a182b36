/*
 * Lists how an experiment is resolved, DEFERRED or STATIC, each tied to the lowercase string used
 * in JSON. getEntries exposes the constants in declaration order, and the companion turns such a
 * string back into a constant.
 */
package experiment;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ResolutionType {
    DEFERRED("deferred"),
    STATIC("static");
    
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(ResolutionType.values());
    @NotNull
    public static final ResolutionTypeCompanion Companion = new ResolutionTypeCompanion();
    @NotNull
    private final String jsonValue;

    private ResolutionType(String jsonValue) {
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
