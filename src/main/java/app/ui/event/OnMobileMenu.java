/*
 * UI event holding one isMobileOrdering flag; ActionWrapper kind 3 creates it from a Boolean.
 */
package app.ui.event;

public final class OnMobileMenu extends UiEvent {
    public final boolean isMobileOrdering;

    public OnMobileMenu(boolean isMobileOrdering) {
        this.isMobileOrdering = isMobileOrdering;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMobileMenu)) {
            return false;
        }
        // Equality depends only on the flag, and hashCode uses Boolean.hashCode of the same flag,
        // so equal events hash alike.
        return this.isMobileOrdering == ((OnMobileMenu) other).isMobileOrdering;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMobileOrdering);
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnMobileMenu(isMobileOrdering="), this.isMobileOrdering, ")");
    }
}
