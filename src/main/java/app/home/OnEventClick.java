/*
 * Home event naming an item by its fimsId; SubmitModelAction sends it for featured items whose
 * type is not ENTERTAINMENT. Equality and hash use fimsId alone.
 */
package app.home;

public final class OnEventClick extends HomeEvent {
    public final String fimsId;

    public OnEventClick(String fimsId) {
        // Null is rejected before the field is set, so hashCode can call fimsId.hashCode without a
        // guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fimsId, "fimsId");
        this.fimsId = fimsId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof OnEventClick) && kotlin.jvm.internal.Intrinsics.areEqual(this.fimsId, ((OnEventClick) other).fimsId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fimsId.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnEventClick(fimsId="), this.fimsId, ")");
    }
}
