package app.attractions.list;

import app.commerce2.ExploreComposables;

/**
 * Restartable composable body; kind 0 renders the list status, and any other kind renders the list
 * content.
 */
public final class ListStateComposableLambda implements v60.n_2 {
    public final int kind;
    public final AttractionsListViewState state;
    public final v60.k_2 submitAction;
    public final int changedFlags;

    public ListStateComposableLambda(AttractionsListViewState state, v60.k_2 submitAction, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.submitAction = submitAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i60.b0_2 unit = i60.b0_2.a;
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        v60.k_2 submitAction = this.submitAction;
        AttractionsListViewState state = this.state;
        switch (kind) {
            case 0: {
                v1.n_2 composer = (v1.n_2) p1;
                ((Integer) p2).intValue();
                iq.d0_2.m(state, "$state");
                iq.d0_2.m(submitAction, "$submitAction");
                // Passes the captured flags with bit 0 set, so the restarted call receives updated
                // change flags.
                ExploreComposables.AttractionsListStatus(state, submitAction, composer, v1.s_2.r(changedFlags | 1));
                return unit;
            }
            default: {
                v1.n_2 composer = (v1.n_2) p1;
                ((Integer) p2).intValue();
                iq.d0_2.m(state, "$state");
                iq.d0_2.m(submitAction, "$submitAction");
                ExploreComposables.AttractionsListContent(state, submitAction, composer, v1.s_2.r(changedFlags | 1));
                return unit;
            }
        }
    }
}
