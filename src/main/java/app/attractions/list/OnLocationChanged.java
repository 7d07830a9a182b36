/*
 * List action carrying one boolean, built by AttractionsListActionForwarder for kind 0. Two
 * actions are equal exactly when their flags match, and the hash is that boolean's hash.
 */
package app.attractions.list;

public final class OnLocationChanged extends AttractionsListAction {
    public final boolean enabled;

    public OnLocationChanged(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLocationChanged)) {
            return false;
        }
        OnLocationChanged onLocationChanged = (OnLocationChanged) other;
        // Compared by value, so a fresh action with the same flag equals an earlier one.
        return this.enabled == onLocationChanged.enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnLocationChanged(enabled="), this.enabled, ")");
    }
}
