/*
 * An action carrying the new location-enabled flag. Equality and hash depend only on that flag, so
 * any two instances holding true are equal. ViewModelEventForwarder builds it from a Boolean.
 */
package favourites;

public final class OnLocationChange extends MyFavouritesAction{

    public final boolean enabled;

    public OnLocationChange(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLocationChange)) {
            return false;
        }
        return this.enabled == ((OnLocationChange) other).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnLocationChange(enabled="), this.enabled, ")");
    }
}
