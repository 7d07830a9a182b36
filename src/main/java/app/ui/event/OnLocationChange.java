/*
 * UI event carrying a single enabled flag, compared and hashed by that flag alone.
 */
package app.ui.event;

public final class OnLocationChange extends UiEvent {
    public final boolean enabled;

    public OnLocationChange(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLocationChange)) {
            return false;
        }
        // Two instances are equal exactly when their enabled flags match.
        return this.enabled == ((OnLocationChange) other).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // The prefix ending in enabled= and the closing parenthesis go to HashUtils.appendField
        // along with the flag.
        return strings.HashUtils.appendField(new StringBuilder("OnLocationChange(enabled="), this.enabled, ")");
    }
}
