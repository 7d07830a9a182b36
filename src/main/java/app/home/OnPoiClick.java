/*
 * Event that carries a point-of-interest id, checked non-null at construction. Equality compares
 * the fimsId strings, and hashCode reuses the string's hash, so equal events hash alike.
 */
package app.home;

import app.text.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class OnPoiClick extends HomeEvent {

    public final String fimsId;

    public OnPoiClick(String fimsId) {
        super();
        Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnPoiClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fimsId, ((OnPoiClick) other).fimsId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fimsId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OnPoiClick(fimsId=");
        // Builds text that begins with "OnPoiClick(fimsId=" and hands the builder, the id and ")"
        // to StringHelpers.appendAndFinish.
        return StringHelpers.appendAndFinish(builder, this.fimsId, ")");
    }
}
