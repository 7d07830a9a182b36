/*
 * Holds a long walkTime and a click callback as one ActionItem variant, compared and hashed by
 * both. toString shows walkTime through Durations.toDisplayString.
 */
package app.ui.action;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import time.Durations;

public final class NavigateAction extends ActionItem {
    public final long walkTime;
    public final Function0 onClick;

    /**
     * onClick is stored without a null check, while hashCode dereferences it.
     */
    public NavigateAction(long walkTime, Function0 onClick) {
        this.walkTime = walkTime;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof NavigateAction)) {
                return false;
            }
            NavigateAction navigateAction = (NavigateAction) other;
            return this.walkTime == navigateAction.walkTime && Intrinsics.areEqual(this.onClick, navigateAction.onClick);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, so walkTime = 0 leaves just
        // onClick's hash.
        return this.onClick.hashCode() + (Long.hashCode(this.walkTime) * 31);
    }

    @Override
    public final String toString() {
        return "Navigate(walkTime=" + Durations.toDisplayString(this.walkTime) + ", onClick=" + this.onClick + ')';
    }
}
