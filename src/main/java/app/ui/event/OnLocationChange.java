package app.ui.event;

public final class OnLocationChange extends UiEvent {
    public final boolean enabled;

    public OnLocationChange(boolean z) {
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLocationChange)) {
            return false;
        }
        // Equal exactly when both carry the same enabled flag.
        return this.enabled == ((OnLocationChange) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        // Renders as, for example, OnLocationChange(enabled=true).
        return strings.HashUtils.appendField(new StringBuilder("OnLocationChange(enabled="), this.enabled, ")");
    }
}
