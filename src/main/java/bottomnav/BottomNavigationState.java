/*
 * Holds the bottom navigation items as a list taken from BottomNavItem.values(), with equals,
 * hashCode and toString based only on that list.
 */
package bottomnav;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class BottomNavigationState {
    public final List bottomNavItems;

    /**
     * Each instance is filled from the same values() array, so any two instances built here hold
     * equal lists and compare equal.
     */
    public BottomNavigationState() {
        List list = ArraysKt.toList(BottomNavItem.values());
        this.bottomNavItems = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BottomNavigationState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bottomNavItems, ((BottomNavigationState) other).bottomNavItems)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bottomNavItems.hashCode();
    }

    @Override
    public final String toString() {
        return "BottomNavigationState(bottomNavItems=" + this.bottomNavItems + ")";
    }
}
