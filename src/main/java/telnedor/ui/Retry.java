/*
 * Data-free Retry event with a shared INSTANCE; every Retry equals every other, and all share one
 * constant hash code.
 */
package telnedor.ui;

public final class Retry extends TelneDorEvent {
    public static final Retry INSTANCE = new Retry();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Retry)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1282441344;
    }

    public final String toString() {
        return "Retry";
    }
}
