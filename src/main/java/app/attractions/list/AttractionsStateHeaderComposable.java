package app.attractions.list;

import app.commerce2.ExploreComposables;
import header.HeaderModel;

/**
 * Renders the poi of a header as a map list item, using the in-park flag and distance unit from
 * the state. Both kinds behave the same.
 */
public final class AttractionsStateHeaderComposable implements v60.n_2 {
    public final int kind;
    public final HeaderModel $headerModel;
    public final AttractionsListViewState $state;

    public AttractionsStateHeaderComposable(HeaderModel headerModel, AttractionsListViewState bVar, int kind) {
        this.kind = kind;
        this.$headerModel = headerModel;
        this.$state = bVar;
    }

    public final void Content(v1.n_2 composer, int i) {
        int i2 = this.kind;
        AttractionsListViewState bVar = this.$state;
        HeaderModel headerModel = this.$headerModel;
        switch (i2) {
            case 0:
                // Skips the work when the change bits show no updates and the composer can skip.
                if ((i & 0xb) == 2) {
                    v1.r_2 composerImpl = (v1.r_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return;
                    }
                }
                // The poi comes from the header model, while inPark and distanceUnit come from the
                // captured state.
                ExploreComposables.MapListPoiItem(headerModel.poi, bVar.inPark, bVar.distanceUnit, composer, 8);
                return;
            default:
                if ((i & 0xb) == 2) {
                    v1.r_2 composerImpl = (v1.r_2) composer;
                    if (composerImpl.G()) {
                        composerImpl.V();
                        return;
                    }
                }
                ExploreComposables.MapListPoiItem(headerModel.poi, bVar.inPark, bVar.distanceUnit, composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i60.b0_2 unit = i60.b0_2.a;
        switch (this.kind) {
            case 0:
                this.Content((v1.n_2) p1, ((Number) p2).intValue());
                return unit;
            default:
                this.Content((v1.n_2) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
