/*
 * Home event carrying the new location-enabled flag; HomeEventHandler builds it from a Boolean
 * callback argument. Two instances are equal exactly when their flags match, and the hash is
 * Boolean.hashCode of that flag.
 */
package app.home;

public final class OnLocationChanged extends HomeEvent {
    public final boolean enabled;

    public OnLocationChanged(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof OnLocationChanged) && this.enabled == ((OnLocationChanged) other).enabled;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnLocationChanged(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
