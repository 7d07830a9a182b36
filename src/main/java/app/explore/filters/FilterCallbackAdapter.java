/*
 * Adapts one Function1 callback to several list events. invoke casts the incoming item by kind,
 * then either forwards it or wraps it in an event object before calling the callback. Poi items
 * become OnPoiItemClicked, and dismissed BeldaVex or SuflItem items become SwipeToRemove carrying
 * the item's id. The helpers switch on kind again, but every branch within a helper does the same
 * thing.
 */
package app.explore.filters;

import app.attractions.list.OnPoiItemClicked;
import app.passes.ui.SwipeToRemove;
import app.poi2.Poi;
import app.ticket.BeldaVex;
import app.ticket.SuflItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import velvovo.PoiCategoryValueUiModel;
import kotlin.Unit;

/* One adapter serves several callbacks; kind selects which item type is forwarded. */
public final class FilterCallbackAdapter implements Function1 {

    /**
     * Selects the branch in invoke. 0 forwards a category as is. 1 to 3 take a Poi, 4 and 5 a
     * BeldaVex, and 6 or any other value a SuflItem.
     */
    public final int kind;

    /**
     * Receives either the raw category or the wrapped event, and the same callback serves every
     * call on this adapter.
     */
    public final Function1 callback;

    public FilterCallbackAdapter(int kind, Function1 clickHandler) {
        this.kind = kind;
        this.callback = clickHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The cast comes before any null check, so an item of the wrong type throws
        // ClassCastException. A null item passes the cast and then fails the parameter check.
        switch (this.kind) {
            case 0:
                PoiCategoryValueUiModel poiCategoryValueUiModel = (PoiCategoryValueUiModel) obj;
                // A null category throws here instead of reaching the callback.
                Intrinsics.checkNotNullParameter(poiCategoryValueUiModel, "it");
                this.callback.invoke(poiCategoryValueUiModel);
                return unit;
            case 1:
                onItemSelected((Poi) obj);
                return unit;
            case 2:
                onItemSelected((Poi) obj);
                return unit;
            case 3:
                onItemSelected((Poi) obj);
                return unit;
            case 4:
                onSheetDismissed((BeldaVex) obj);
                return unit;
            case 5:
                onSheetDismissed((BeldaVex) obj);
                return unit;
            case 6:
                onSelectionDismissed((SuflItem) obj);
                return unit;
            default:
                onSelectionDismissed((SuflItem) obj);
                return unit;
        }
    }

    /**
     * Called from invoke for kinds 1 to 3. Every branch rejects a null Poi and sends it wrapped in
     * OnPoiItemClicked.
     */
    public final void onItemSelected(Poi poi) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(poi, "it");
                this.callback.invoke(new OnPoiItemClicked(poi));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(poi, "it");
                this.callback.invoke(new OnPoiItemClicked(poi));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(poi, "it");
                this.callback.invoke(new OnPoiItemClicked(poi));
                return;
            default:
                Intrinsics.checkNotNullParameter(poi, "it");
                this.callback.invoke(new OnPoiItemClicked(poi));
                return;
        }
    }

    /**
     * Reached for kinds 4 and 5. Only the id of the dismissed item is passed on, inside
     * SwipeToRemove.
     */
    public final void onSheetDismissed(BeldaVex beldaVex) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(beldaVex, "dismissedItem");
                this.callback.invoke(new SwipeToRemove(beldaVex.id));
                return;
            default:
                Intrinsics.checkNotNullParameter(beldaVex, "dismissedItem");
                this.callback.invoke(new SwipeToRemove(beldaVex.id));
                return;
        }
    }

    /**
     * Reached for kind 6 and for every kind outside 0 to 5. Both branches send SwipeToRemove with
     * the SuflItem id.
     */
    public final void onSelectionDismissed(SuflItem suflItem) {
        switch (this.kind) {
            case 6:
                Intrinsics.checkNotNullParameter(suflItem, "dismissedItem");
                this.callback.invoke(new SwipeToRemove(suflItem.id));
                return;
            default:
                Intrinsics.checkNotNullParameter(suflItem, "dismissedItem");
                this.callback.invoke(new SwipeToRemove(suflItem.id));
                return;
        }
    }
}
