/*
 * Zero-argument click handler that resets one piece of Compose state and then runs a callback.
 * Mode 0 empties the text state; any other mode sets a visibility state to false. onAction runs
 * after either branch.
 */
package app.ui.search;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

/**
 * Lambda that either clears the search text (mode 0) or hides the search bar,
 * then invokes the given action.
 */
public final class SearchCloseAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 onAction;
    public final MutableState state;

    public SearchCloseAction(kotlin.jvm.functions.Function0 onAction, MutableState mutableState, int n) {
        mode = n;
        this.onAction = onAction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = kotlin.Unit.INSTANCE;
        int n = mode;
        kotlin.jvm.functions.Function0 onAction = this.onAction;
        MutableState mutableState = this.state;
        switch (n) {
            case 0: {
                // Only this branch null-checks onAction; both branches check the state they write.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAction, "$onSearchCloseClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$text$delegate");
                mutableState.setValue("");
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isVisible$delegate");
                mutableState.setValue(false);
                break;
            }
        }
        // The state has already changed when onAction runs, so the callback sees the cleared text
        // or the hidden bar.
        onAction.invoke();
        return unit;
    }
}
