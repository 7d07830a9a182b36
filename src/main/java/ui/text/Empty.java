/*
 * Singleton TextResource with no text. equals accepts any Empty instance, hashCode is a fixed
 * constant and toString returns the class name.
 */
package ui.text;

public final class Empty extends TextResource {
    public static final Empty instance = new Empty();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Empty)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1462036443;
    }

    public final String toString() {
        return "Empty";
    }
}
