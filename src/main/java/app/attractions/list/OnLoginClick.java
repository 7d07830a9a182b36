package app.attractions.list;

/**
 * Data-free list action held as one shared instance; all objects of the class are equal to one
 * another, with one fixed hash code and a fixed name.
 */
public final class OnLoginClick extends AttractionsListAction {
    public static final OnLoginClick instance = new OnLoginClick();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnLoginClick)) {
            return false;
        }
        OnLoginClick onLoginClick = (OnLoginClick) other;
        return true;
    }

    @Override
    public int hashCode() {
        return -1957494851;
    }

    @Override
    public String toString() {
        return "OnLoginClick";
    }
}
