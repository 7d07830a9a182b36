package searchmap;

/**
 * Action carrying whether location is now enabled.
 */
public final class OnLocationChanged extends SearchMapAction {
    public final boolean enabled;

    public OnLocationChanged(boolean z) {
        this.enabled = z;
    }

    /**
     * Value equality on enabled so two actions with the same flag compare equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLocationChanged)) {
            return false;
        }
        return this.enabled == ((OnLocationChanged) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnLocationChanged(enabled="), this.enabled, ")");
    }
}
