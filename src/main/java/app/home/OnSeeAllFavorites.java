/*
 * Event that carries an int id. Two events are equal when their ids match, and Integer.hashCode
 * returns the id value itself.
 */
package app.home;

public final class OnSeeAllFavorites extends HomeEvent {

    public final int id;

    public OnSeeAllFavorites(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSeeAllFavorites)) {
            return false;
        }
        if (this.id != ((OnSeeAllFavorites) other).id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        // For id 3 this gives OnSeeAllFavorites(id=3); a negative id keeps its minus sign.
        StringBuilder builder = new StringBuilder("OnSeeAllFavorites(id=");
        builder.append(this.id);
        builder.append(')');
        return builder.toString();
    }
}
