/*
 * An action carrying a selected tab index. Any int, including a negative one, is accepted, and two
 * actions are equal when their indexes match.
 */
package favourites;

public final class OnTabSelect extends MyFavouritesAction{

    public final int index;

    public OnTabSelect(int index) {
        this.index = index;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnTabSelect)) {
            return false;
        }
        return this.index == ((OnTabSelect) other).index;
    }

    public int hashCode() {
        return Integer.hashCode(this.index);
    }

    public String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnTabSelect(index="), this.index, ")");
    }
}
