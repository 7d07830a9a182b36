/*
 * Action that reports whether location is available, carried as one boolean flag. Equality and
 * hashing depend only on that flag.
 */
package searchmap;

public final class OnLocationChanged extends SearchMapAction {
    public final boolean enabled;

    public OnLocationChanged(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Two actions are equal exactly when their enabled flags match, so the action behaves as a
     * plain value.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLocationChanged)) {
            return false;
        }
        return this.enabled == ((OnLocationChanged) other).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnLocationChanged(enabled="), this.enabled, ")");
    }
}
