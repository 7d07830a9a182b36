/*
 * Stateless event with one shared INSTANCE. Any two instances compare equal and share one fixed
 * hash, so callers may compare with equals rather than identity.
 */
package app.passes.ui;

public final class OnShowValviLixBottomSheet extends PassEvent {
    public static final OnShowValviLixBottomSheet INSTANCE = new OnShowValviLixBottomSheet();

    /**
     * Extra instances can be created, but equals treats them all alike.
     */
    public OnShowValviLixBottomSheet() {

    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnShowValviLixBottomSheet)) {
            return false;
        }

        OnShowValviLixBottomSheet that = (OnShowValviLixBottomSheet) other;

        return true;
    }

    public final int hashCode() {
        return 778291788;
    }

    public final String toString() {
        return "OnShowValviLixBottomSheet";
    }
}
