/*
 * Immutable value that pairs the categories event with an in-park flag. copy$default makes changed
 * copies, and equality, hashing and text cover both fields.
 */
package browse;

import kotlin.jvm.internal.Intrinsics;

import events.AppEvent;

public final class BrowseProductsState {
    public final AppEvent categories;
    public final boolean isInPark;

    public BrowseProductsState(AppEvent categories, boolean isInPark) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
        this.isInPark = isInPark;
    }

    /**
     * Each set bit of mask keeps the matching field from the source: bit 1 keeps categories and
     * bit 2 keeps isInPark. For example, mask 1 with isInPark true copies categories and sets the
     * flag to true.
     */
    public static BrowseProductsState copy$default(BrowseProductsState browseProductsState, AppEvent appEvent, boolean isInPark, int mask) {
        if ((mask & 1) != 0) {
            appEvent = browseProductsState.categories;
        }
        if ((mask & 2) != 0) {
            isInPark = browseProductsState.isInPark;
        }
        Intrinsics.checkNotNullParameter(appEvent, "categories");
        return new BrowseProductsState(appEvent, isInPark);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowseProductsState)) {
            return false;
        }
        BrowseProductsState browseProductsState = (BrowseProductsState) other;
        return Intrinsics.areEqual(this.categories, browseProductsState.categories) && this.isInPark == browseProductsState.isInPark;
    }

    @Override
    public final int hashCode() {
        // Uses the usual factor of 31: the categories hash times 31, plus the flag's hash (1231
        // for true, 1237 for false).
        return Boolean.hashCode(this.isInPark) + (this.categories.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BrowseProductsState(categories=" + this.categories + ", isInPark=" + this.isInPark + ")";
    }
}
