/*
 * Immutable, serializable pair of a non-null title and url for a button. Its companion hands out
 * the serializer, which rebuilds instances through the bitmask constructor. equals and hashCode
 * use both fields.
 */
package app.database.models;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class MoreInfoButtonEntity {
    @NotNull
    public final String title;
    @NotNull
    public final String url;

    @NotNull
    public static final MoreInfoButtonEntityCompanion Companion = new MoreInfoButtonEntityCompanion();

    /**
     * Both arguments are checked, and a null one throws before either field is assigned.
     */
    public MoreInfoButtonEntity(@NotNull String title, @NotNull String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    // Used by the generated serializer; seen1 is a bitmask of the decoded fields.
    public MoreInfoButtonEntity(int seen1, String title, String url) {
        // Bit 0 marks title and bit 1 marks url. If only title was decoded, seen1 is 1, 1 & 3 is
        // not 3, and a MissingFieldException is thrown.
        if (3 != (seen1 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 3, MoreInfoButtonEntitySerializer.INSTANCE.getDescriptor());
        }
        this.title = title;
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreInfoButtonEntity)) {
            return false;
        }
        MoreInfoButtonEntity that = (MoreInfoButtonEntity) other;
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, that.url);
    }

    public final int hashCode() {
        // Equals title.hashCode() * 31 + url.hashCode().
        return this.url.hashCode() + (this.title.hashCode() * 31);
    }

    @NotNull
    public final String toString() {
        return "MoreInfoButtonEntity(title=" + this.title + ", url=" + this.url + ")";
    }
}
