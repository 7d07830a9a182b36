/*
 * Action holding a single isChecked flag, with equality decided by that flag alone and the flag
 * printed in toString.
 */
package app.checkout.screens;

public final class ToggleNewsletterCheckbox extends OrderSummaryAction {
    public final boolean isChecked;

    public ToggleNewsletterCheckbox(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToggleNewsletterCheckbox)) return false;
        ToggleNewsletterCheckbox otherAction = (ToggleNewsletterCheckbox) other;
        if (this.isChecked != otherAction.isChecked) return false;
        return true;
    }

    public final int hashCode() {
        // Only two hashes occur, 1231 when isChecked is true and 1237 when it is false.
        return Boolean.hashCode(this.isChecked);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToggleNewsletterCheckbox(isChecked=");
        return strings.HashUtils.appendField(sb, this.isChecked, ")");
    }
}
