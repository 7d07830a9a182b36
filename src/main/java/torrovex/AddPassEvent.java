/*
 * Data-free pass-perk event shared through INSTANCE; equals accepts any AddPassEvent and the fixed
 * hashCode matches that, so all instances act as one value that prints as AddPass.
 */
package torrovex;

public final class AddPassEvent extends PassPerkEvent {
    public static final AddPassEvent INSTANCE = new AddPassEvent();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddPassEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 641048511;
    }

    @Override
    public final String toString() {
        return "AddPass";
    }
}
