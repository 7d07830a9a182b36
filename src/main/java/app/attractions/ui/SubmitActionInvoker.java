/*
 * Turns a zero-argument click into one call of the stored submitAction handler, with kind choosing
 * what is sent. Most kinds send a shared INSTANCE object, a few build a new object on each click,
 * and one sends a plain Boolean. The handler is called directly with no null check, so a null
 * submitAction throws NullPointerException on invoke. The result is always Unit.
 */
package app.attractions.ui;

import kotlin.Unit;

import app.explore.ExploreSearch;
import app.explore.ExploreReset;
import app.explore.DeselectAnnotation;
import app.explore.ExploreFilter;
import app.explore.ExploreSort;
import app.explore.ExploreRefresh;
import app.explore.ExploreShare;
import app.explore.ExploreDismiss;

import app.home.BuyTicketsAndPasses;
import app.home.OnAddPassOrTicketClick;
import app.home.OnCreateAccountClicked;
import app.home.OnParkSwitchClick;
import app.home.OnPassesAndTicketsClick;
import app.home.OnSeeAllFavorites;
import app.home.OnSeeAllPasses;
import app.home.OnSeeAllPerksClick;
import app.home.OnSeeAllRidesClick;
import app.home.OnSeeAllShowsClick;
import app.home.OnSignInClicked;
import app.home.OnViewHoursClicked;

import app.poi2.PoiCategory;

import browse.NoOpAction;

import productdetails.ProductDetailsOpen;
import productdetails.ProductDetailsClose;

import dialogs.OnDismissAction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class SubmitActionInvoker implements Function0 {
    /**
     * Values 0 to 28 have their own cases; any other value, negatives included, sends
     * ProductDetailsClose.
     */
    public final int kind;
    public final Function1 submitAction;

    public SubmitActionInvoker(int kind, Function1 submitAction) {
        this.kind = kind;
        this.submitAction = submitAction;
    }

    @Override
    public Object invoke() {
        Function1 clickHandler = this.submitAction;
        switch (this.kind) {
            case 0: {
                // Kind 0 sends the boxed Boolean false rather than an action object, so the
                // handler must accept a Boolean here.
                clickHandler.invoke(false);
            } break;
            case 1: {
                clickHandler.invoke(ExploreSearch.INSTANCE);
            } break;
            case 2: {
                // Two actions reach the handler in order, so the search request always follows the
                // reset.
                clickHandler.invoke(ExploreReset.INSTANCE);
                clickHandler.invoke(ExploreSearch.INSTANCE);
            } break;
            case 3: {
                clickHandler.invoke(DeselectAnnotation.INSTANCE);
            } break;
            case 4: {
                clickHandler.invoke(ExploreFilter.INSTANCE);
            } break;
            case 5: {
                clickHandler.invoke(ExploreSort.INSTANCE);
            } break;
            case 6: {
                clickHandler.invoke(ExploreRefresh.INSTANCE);
            } break;
            case 7: {
                clickHandler.invoke(ExploreShare.INSTANCE);
            } break;
            case 8: {
                clickHandler.invoke(ExploreDismiss.INSTANCE);
            } break;
            case 9: {
                clickHandler.invoke(OnDismissAction.INSTANCE);
            } break;
            case 10: {
                // Kinds 10 and 16 send the same action, as do 11 and 17, 15 and 22, and 24 and 25.
                clickHandler.invoke(OnViewHoursClicked.INSTANCE);
            } break;
            case 11: {
                clickHandler.invoke(OnParkSwitchClick.INSTANCE);
            } break;
            case 12: {
                clickHandler.invoke(BuyTicketsAndPasses.INSTANCE);
            } break;
            case 13: {
                // Kinds 13 and 14 each build a new OnSeeAllFavorites per click. They carry the
                // value of PoiCategory RIDE and DINING respectively.
                clickHandler.invoke(new OnSeeAllFavorites(PoiCategory.RIDE.getValue()));
            } break;
            case 14: {
                clickHandler.invoke(new OnSeeAllFavorites(PoiCategory.DINING.getValue()));
            } break;
            case 15: {
                clickHandler.invoke(OnSeeAllShowsClick.INSTANCE);
            } break;
            case 16: {
                clickHandler.invoke(OnViewHoursClicked.INSTANCE);
            } break;
            case 17: {
                clickHandler.invoke(OnParkSwitchClick.INSTANCE);
            } break;
            case 18: {
                clickHandler.invoke(OnCreateAccountClicked.INSTANCE);
            } break;
            case 19: {
                clickHandler.invoke(OnSignInClicked.INSTANCE);
            } break;
            case 20: {
                clickHandler.invoke(OnSeeAllRidesClick.INSTANCE);
            } break;
            case 21: {
                clickHandler.invoke(OnSeeAllPasses.INSTANCE);
            } break;
            case 22: {
                clickHandler.invoke(OnSeeAllShowsClick.INSTANCE);
            } break;
            case 23: {
                clickHandler.invoke(OnPassesAndTicketsClick.INSTANCE);
            } break;
            case 24: {
                // A new OnAddPassOrTicketClick is created per click, so the handler never gets the
                // same instance twice from these cases.
                clickHandler.invoke(new OnAddPassOrTicketClick());
            } break;
            case 25: {
                clickHandler.invoke(new OnAddPassOrTicketClick());
            } break;
            case 26: {
                clickHandler.invoke(OnSeeAllPerksClick.INSTANCE);
            } break;
            case 27: {
                clickHandler.invoke(NoOpAction.INSTANCE);
            } break;
            case 28: {
                clickHandler.invoke(ProductDetailsOpen.INSTANCE);
            } break;
            default: {
                // Reached by every kind outside 0 to 28.
                clickHandler.invoke(ProductDetailsClose.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
