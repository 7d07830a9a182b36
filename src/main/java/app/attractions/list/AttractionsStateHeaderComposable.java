/*
 * Draws one map-list row for a header's point of interest as a two-argument Compose content
 * function of composer and changed flags. The row takes the poi from the captured HeaderModel and
 * the inPark flag and distance unit from the captured list state. Both kind values run the same
 * body, so kind only tells instances apart.
 */
package app.attractions.list;

import app.commerce2.ExploreComposables;
import header.HeaderModel;

public final class AttractionsStateHeaderComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Only its poi field is read.
     */
    public final HeaderModel $headerModel;
    public final AttractionsListViewState $state;

    public AttractionsStateHeaderComposable(HeaderModel headerModel, AttractionsListViewState bVar, int kind) {
        this.kind = kind;
        this.$headerModel = headerModel;
        this.$state = bVar;
    }

    public final void Content(androidx.compose.runtime.Composer composer, int i) {
        int i2 = this.kind;
        AttractionsListViewState bVar = this.$state;
        HeaderModel headerModel = this.$headerModel;
        switch (i2) {
            case 0:
                // When the changed flags masked with 0xb equal 2 and the composer reports it may
                // skip, the group is skipped and the earlier output stays; otherwise the row is
                // drawn.
                if ((i & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Park flag and unit come from the list state, so every row built from one state
                // shares them.
                ExploreComposables.MapListPoiItem(headerModel.poi, bVar.inPark, bVar.distanceUnit, composer, 8);
                return;
            default:
                if ((i & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ExploreComposables.MapListPoiItem(headerModel.poi, bVar.inPark, bVar.distanceUnit, composer, 8);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.Content((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                this.Content((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
