/*
 * Acts as a no-argument click callback: each call builds one value from the stored poi, passes it
 * to the stored handler and returns Unit. The integer given to the constructor picks that value,
 * which is either the poi's id or an action object wrapping the poi or its menu id.
 */
package app.attractions.ui;

import app.explore.DetailsAction;
import app.explore.FavouriteAction;
import app.explore.OnViewMenuClick;
import app.explore.ShareAction;

import kotlin.Unit;

import app.poi2.PoiWithWaitTime;

import searchmap.PoiDetailsAction;
import searchmap.PoiSelectedAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PoiClickAction implements Function0 {
    /**
     * Receives the one value each call to invoke builds; it is called once per invoke.
     */
    public final Function1 $onNavigateClick;

    public final PoiWithWaitTime $poiWithWaitTime;

    /**
     * Fixed at construction; 0 to 9 select a branch below and any other value reaches the default
     * branch.
     */
    public final int switching_field;
    public PoiClickAction(Function1 onNavigateClick, PoiWithWaitTime poiWithWaitTime, int switchingField) {


        this.switching_field = switchingField;

        this.$onNavigateClick = onNavigateClick;
        this.$poiWithWaitTime = poiWithWaitTime;
    }

    @Override
    public final Object invoke() {
        Object u;
        switch (this.switching_field) {
            case 0: {
                u = Unit.INSTANCE;
                // Cases 0 to 3 behave identically and pass only the poi's id; this document builds
                // instances with 0 and 3.
                this.$onNavigateClick.invoke(this.$poiWithWaitTime.poi.id);


                break;
            }
            case 1: {
                u = Unit.INSTANCE;
                this.$onNavigateClick.invoke(this.$poiWithWaitTime.poi.id);


                break;
            }
            case 2: {
                u = Unit.INSTANCE;
                this.$onNavigateClick.invoke(this.$poiWithWaitTime.poi.id);


                break;
            }
            case 3: {
                u = Unit.INSTANCE;
                this.$onNavigateClick.invoke(this.$poiWithWaitTime.poi.id);


                break;
            }
            case 4: {
                u = Unit.INSTANCE;
                // Cases 4 and 6 both wrap the whole poi in a FavouriteAction.
                this.$onNavigateClick.invoke(new FavouriteAction(this.$poiWithWaitTime.poi));


                break;
            }
            case 5: {
                u = Unit.INSTANCE;
                this.$onNavigateClick.invoke(new DetailsAction(this.$poiWithWaitTime.poi));


                break;
            }
            case 6: {
                u = Unit.INSTANCE;
                this.$onNavigateClick.invoke(new FavouriteAction(this.$poiWithWaitTime.poi));


                break;
            }
            case 7: {
                u = Unit.INSTANCE;
                this.$onNavigateClick.invoke(new ShareAction(this.$poiWithWaitTime.poi));


                break;
            }
            case 8: {
                u = Unit.INSTANCE;
                // Only the poi's menu id is passed on here, not the poi itself.
                OnViewMenuClick onViewMenuClick = new OnViewMenuClick(this.$poiWithWaitTime.poi.menuId);
                this.$onNavigateClick.invoke(onViewMenuClick);


                break;
            }
            case 9: {
                u = Unit.INSTANCE;
                PoiSelectedAction poiSelectedAction = new PoiSelectedAction(this.$poiWithWaitTime.poi);
                this.$onNavigateClick.invoke(poiSelectedAction);


                break;
            }
            default: {
                // Reached by negative values and values above 9, and wraps the poi in a
                // PoiDetailsAction.
                u = Unit.INSTANCE;
                PoiDetailsAction poiDetailsAction = new PoiDetailsAction(this.$poiWithWaitTime.poi);
                this.$onNavigateClick.invoke(poiDetailsAction);
            }
        }
        return u;
    }
}
