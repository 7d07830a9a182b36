/*
 * Action holding a single isVisible flag; two instances are equal when the flag matches, and
 * toString shows the flag after the class name.
 */
package app.checkout.screens;

public final class ToggleBirthDayPicker extends OrderSummaryAction {
    public final boolean isVisible;

    public ToggleBirthDayPicker(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleBirthDayPicker)) return false;
        ToggleBirthDayPicker otherAction = (ToggleBirthDayPicker) other;
        if (this.isVisible != otherAction.isVisible) return false;
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values can
        // occur.
        return Boolean.hashCode(this.isVisible);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToggleBirthDayPicker(isVisible=");
        return strings.HashUtils.appendField(sb, this.isVisible, ")");
    }
}
