/*
 * Compose restart lambda that calls one composable again with the modifier, state, submitAction
 * and flags it captured. Index 0 re-runs LookupContent, and any other index re-runs LookupForm.
 * The changed mask passes through updateChangedFlags before the call.
 */
package app.lookup;

import lookupui.LookupContentKt;
import lookupui.LookupFormKt;

public final class StateContentRenderer implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final int $flags;
    public final androidx.compose.ui.Modifier $modifier;
    public final LookupState $state;
    public final kotlin.jvm.functions.Function1 $submitAction;
    public final int index;

    public StateContentRenderer(androidx.compose.ui.Modifier modifier, LookupState state, kotlin.jvm.functions.Function1 submitAction, int changed, int flags, int index) {
        this.index = index;
        this.$modifier = modifier;
        this.$state = state;
        this.$submitAction = submitAction;
        this.$changed = changed;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // ORing 1 into the saved changed mask before updating it is the standard Compose
                // restart form. The other arguments are passed on unchanged.
                LookupContentKt.LookupContent(this.$modifier, this.$state, this.$submitAction, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$flags);
                return kotlin.Unit.INSTANCE;
            default:
                LookupFormKt.LookupForm(this.$modifier, this.$state, this.$submitAction, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
