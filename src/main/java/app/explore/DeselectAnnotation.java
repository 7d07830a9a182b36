/*
 * A stateless ExploreAction with one shared Instance. Any DeselectAnnotation equals any other, and
 * each has the same fixed hash code and the same name, so equality never depends on which object
 * is used.
 */
package app.explore;

public final class DeselectAnnotation extends ExploreAction {
    public static final DeselectAnnotation Instance = new DeselectAnnotation();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeselectAnnotation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -867676962;
    }

    @Override
    public final String toString() {
        return "DeselectAnnotation";
    }
}
