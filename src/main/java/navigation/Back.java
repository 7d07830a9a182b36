/*
 * Singleton navigation command for going back with nothing attached. Every Back instance compares
 * equal to every other, and all share one fixed hash code and the text Back.
 */
package navigation;

public final class Back extends NavCommand {
    public static final Back INSTANCE = new Back();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Back)) {
            return false;
        }
        Back back = (Back) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2008041919;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
