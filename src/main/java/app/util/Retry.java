/*
 * Singleton SplashAction whose instances all compare equal, hash to one fixed constant and print
 * as "Retry".
 */
package app.util;

public final class Retry extends SplashAction {

    public static final Retry INSTANCE = new Retry();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Retry;
    }

    @Override
    public final int hashCode() {
        return 1048834778;
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
