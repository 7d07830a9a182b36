/*
 * Re-runs one of two attractions list composables with the state and action callback it captured,
 * acting as a two-argument function of composer and an int. Kind 0 calls AttractionsListStatus and
 * any other kind calls AttractionsListContent. Both arms pass the same captured state, callback
 * and flags.
 */
package app.attractions.list;

import app.commerce2.ExploreComposables;

public final class ListStateComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AttractionsListViewState state;
    public final kotlin.jvm.functions.Function1 submitAction;
    /**
     * Flags from the first call; each re-run uses these, not the int given to invoke.
     */
    public final int changedFlags;

    public ListStateComposableLambda(AttractionsListViewState state, kotlin.jvm.functions.Function1 submitAction, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.submitAction = submitAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        kotlin.jvm.functions.Function1 submitAction = this.submitAction;
        AttractionsListViewState state = this.state;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                // The captured values are null-checked on each invocation, not at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                // The captured flags, with the lowest bit set, pass through updateChangedFlags
                // before the call.
                ExploreComposables.AttractionsListStatus(state, submitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                ExploreComposables.AttractionsListContent(state, submitAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            }
        }
    }
}
