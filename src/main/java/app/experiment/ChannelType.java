package app.experiment;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

/**
 * Lists the channel kinds, each paired with the string used for it in JSON; ChannelTypeFinder maps
 * such strings back to a constant.
 */
public enum ChannelType {
    CHANNEL("channel"),
    CONTACT("contact");
    public static final ChannelTypeFinder Companion = new ChannelTypeFinder();
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries<ChannelType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String jsonValue;

    @NotNull
    public static EnumEntries<ChannelType> getEntries() {
        return entries;
    }

    ChannelType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @NotNull
    public final String getJsonValue() {
        return this.jsonValue;
    }
}
