/*
 * Reads one scroll distance from a ScrollState. Mode 0 gives the current scroll value, and any
 * other mode gives the maximum value minus the current one. ScrollFadeDrawer wraps both in derived
 * state.
 */
package app.ui.scroll;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.ScrollState;

public final class ScrollOffsetReader implements Function0 {

    public final int mode;

    public final ScrollState scrollState;

    public ScrollOffsetReader(ScrollState scrollState, int mode) {
        this.mode = mode;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ScrollState scrollState = this.scrollState;
        switch (mode) {
            case 0:
                // distance already scrolled
                Intrinsics.checkNotNullParameter(scrollState, "$scrollState");
                return Integer.valueOf(scrollState.getValue());
            default:
                // distance still left to scroll
                Intrinsics.checkNotNullParameter(scrollState, "$scrollState");
                // At the end of the scroll range the value equals maxValue, so this returns 0.
                // With maxValue 300 and value 120, it returns 180.
                return Integer.valueOf(scrollState.getMaxValue() - scrollState.getValue());
        }
    }
}
