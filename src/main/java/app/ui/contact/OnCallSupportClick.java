/*
 * A data-free action with one shared instance. Any two OnCallSupportClick objects are equal and
 * share one fixed hash code, so comparing against INSTANCE works.
 */
package app.ui.contact;

public final class OnCallSupportClick extends ContactAction {

    public static final OnCallSupportClick INSTANCE = new OnCallSupportClick();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnCallSupportClick) && true;
    }

    @Override
    public final int hashCode() {
        return 1771957099;
    }

    @Override
    public final String toString() {
        return "OnCallSupportClick";
    }
}
