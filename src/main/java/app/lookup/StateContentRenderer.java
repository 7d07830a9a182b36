package app.lookup;

import lookupui.LookupContentKt;
import lookupui.LookupFormKt;

/**
 * Recomposition callback that re-invokes one of two composables with the captured arguments; index
 * 0 renders LookupContent, any other value renders LookupForm.
 */
public final class StateContentRenderer implements v60.n_2 {
    public final int $changed;
    public final int $flags;
    public final h2.r_2 $modifier;
    public final LookupState $state;
    public final v60.k_2 $submitAction;
    public final int index;

    public StateContentRenderer(h2.r_2 modifier, LookupState state, v60.k_2 submitAction, int changed, int flags, int index) {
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
                // The changed mask is ORed with 1 before being passed on, so bit 0 is always set
                // on the re-invocation; flags is forwarded unchanged.
                LookupContentKt.LookupContent(this.$modifier, this.$state, this.$submitAction, (v1.n_2) obj, v1.s_2.r(this.$changed | 1), this.$flags);
                return i60.b0_2.a;
            default:
                LookupFormKt.LookupForm(this.$modifier, this.$state, this.$submitAction, (v1.n_2) obj, v1.s_2.r(this.$changed | 1), this.$flags);
                return i60.b0_2.a;
        }
    }
}
