/*
 * Lists the app's feature flags, each with a key, a description, a display title and a default
 * value. Only FORCE_LOCATION is defined, and it is off by default.
 */
package feature.flags;

import org.jetbrains.annotations.NotNull;

import app.poidetails.o2_2;

import kotlin.enums.EnumEntries;

public enum FeatureFlag {

    FORCE_LOCATION(
        "force_location",
        "Force in park location flag.",
        "Force location",
        false
    );

    @NotNull
    private final String key;
    @NotNull
    private final String description;
    @NotNull
    private final String title;
    private final boolean defaultValue;

    /**
     * Built once when the enum class initializes, from values() through o2_2.e, and returned by
     * getEntries; any constant added above appears there as well.
     */
    private static final EnumEntries<FeatureFlag> entries = o2_2.e(FeatureFlag.values());

    FeatureFlag(String key, String description, String title, boolean defaultValue) {

        this.key = key;
        this.description = description;
        this.title = title;
        this.defaultValue = defaultValue;
    }

    @NotNull
    public static EnumEntries<FeatureFlag> getEntries() {
        return entries;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }

    @NotNull
    public String getDescription() {
        return description;
    }

    @NotNull
    public String getKey() {
        return key;
    }

    @NotNull
    public String getTitle() {
        return title;
    }
}
