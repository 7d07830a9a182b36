/*
 * Route with the fixed key "confirmation" whose only state is the NavOptions passed in, so two
 * instances differ only by their options. DEFAULT holds one prebuilt instance.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavEntry;

public final class Confirmation implements NavEntry {
    /**
     * Built with all four boolean flags false and all five int arguments set to -1.
     */
    public static final Confirmation DEFAULT = new Confirmation(new androidx.navigation.NavOptions(false, false, -1, false, false, -1, -1, -1, -1));
    public final androidx.navigation.NavOptions navOptions;

    public Confirmation(androidx.navigation.NavOptions navOptions) {
        this.navOptions = navOptions;
    }

    @Override // navigation.NavEntry
    public String getKey() {
        return "confirmation";
    }

    /**
     * Returns the options stored on this instance rather than factory defaults, unlike the other
     * routes in this package.
     */
    @Override // navigation.NavEntry
    public androidx.navigation.NavOptions getNavOptions() {
        return this.navOptions;
    }

    @Override // navigation.NavEntry
    public void dispose() {
    }

    @Override // navigation.NavEntry
    public List getDeepLinks() {
        return EmptyList.INSTANCE;
    }

    /**
     * Both equality and hashCode go through navOptions. Intrinsics.areEqual lets equals accept a
     * null field, but hashCode dereferences the field and so needs it non-null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Confirmation)) {
            return false;
        }
        Confirmation confirmation = (Confirmation) other;
        if (!Intrinsics.areEqual(this.navOptions, confirmation.navOptions)) {
            return false;
        }
        return true;
    }

    @Override // navigation.NavEntry
    public List getArguments() {
        return EmptyList.INSTANCE;
    }

    public int hashCode() {
        return this.navOptions.hashCode();
    }

    public String toString() {
        return "Confirmation(navOptions=" + this.navOptions + ")";
    }
}
