/*
 * Looks up a ChannelType by its JSON string.
 */
package app.experiment;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelTypeFinder {

    public static ChannelType fromJsonValue(String jsonValue) {
        ChannelType[] values = ChannelType.values();
        // Scans in declaration order; an unknown or null string returns null.
        for (ChannelType channelType : values) {
            if (Intrinsics.areEqual(channelType.getJsonValue(), jsonValue)) {
                return channelType;
            }
        }
        return null;
    }

}
