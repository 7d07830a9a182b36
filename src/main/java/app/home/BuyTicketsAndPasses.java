/*
 * Stateless home event with a shared INSTANCE: every instance equals every other, and the hash
 * code and text are fixed constants.
 */
package app.home;

public final class BuyTicketsAndPasses extends HomeEvent {
    public static final BuyTicketsAndPasses INSTANCE = new BuyTicketsAndPasses();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BuyTicketsAndPasses) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1647512615;
    }

    @Override
    public final String toString() {
        return "BuyTicketsAndPasses";
    }
}
