/*
 * Wraps a single items list and gives it value semantics: equality, hash code and string form all
 * derive from that list alone.
 */
package app.about;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AboutThisAppState {
    public final List items;

    public AboutThisAppState(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutThisAppState)) {
            return false;
        }
        // Intrinsics.areEqual is null-aware, so two states whose lists are both null compare
        // equal.
        if (!Intrinsics.areEqual(this.items, ((AboutThisAppState) other).items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "AboutThisAppState(items=" + this.items + ")";
    }
}
