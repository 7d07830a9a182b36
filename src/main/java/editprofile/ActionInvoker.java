/*
 * Builds a no-argument click handler from a case number fixed at construction. When invoked, it
 * passes one preset action or category object to the stored callback and returns Unit. The case
 * number picks the object, so one class serves many buttons. Each branch checks that the callback
 * is non-null first; the parameter name it reports differs by case and only shows up in the error
 * message.
 */
package editprofile;

import actions.PrimaryAction;
import actions.SubmitAction;

import app.wallet.callbacks.DefaultCallbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import mainpage.NavigateToHomepage;
import mainpage.RefreshLoginState;

import markers.ActionMarker;

import moreabout.RetryAction;

import notfound.NotFoundAction;

import app.common2.DefaultPlaceholder;

import app.poi2.PoiCategory;

import poidetails.OnBack;
import poidetails.OnRefresh;

import app.ticketdetail.state.ActivateTicket;
import app.ticketdetail.state.ObjectEvent;

import app.addpass.OnCloseClick;
import app.addpass.OnHowToExampleClick;
import app.addpass.OnScanClick;
import app.addpass.OnSubmitClick;

public final class ActionInvoker implements Function0 {
    /**
     * Picks the object passed to callback. Values 0 to 27 each have a case, and any other value,
     * negative ones included, acts like 28.
     */
    public final int which;
    /**
     * Must be non-null when invoke runs, or the branch's null check throws.
     */
    public final Function1 callback;

    public ActionInvoker(int which, Function1 callback) {
        this.which = which;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Created before the switch because case 28 and default both pass it.
        NotFoundAction notFoundAction = NotFoundAction.INSTANCE;
        Unit unit = Unit.INSTANCE;
        int i = this.which;
        Function1 function1 = this.callback;
        // Every branch makes exactly one callback call and then returns Unit, so the return value
        // carries no information.
        switch (i) {
            // Cases 0 to 2 pass the discard, cancel and retry instances of ProfileActionSingleton.
            case 0:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ProfileActionSingleton.discardClick);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ProfileActionSingleton.cancelClick);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ProfileActionSingleton.retryClick);
                return unit;
            // Cases 3 and 4 pass the login-refresh and homepage-navigation objects.
            case 3:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(RefreshLoginState.INSTANCE);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(NavigateToHomepage.INSTANCE);
                return unit;
            // Cases 5 to 12 pass a PoiCategory. Cases 5 and 12 both pass SHOW, so either number
            // gives the same call.
            case 5:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.SHOW);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.DINING);
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.SHOP);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.GUEST_SERVICE);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.MAZE);
                return unit;
            // Case 10 passes null instead of a category, so this callback must accept null.
            case 10:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(null);
                return unit;
            case 11:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.RIDE);
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter(function1, "$onViewMapClick");
                function1.invoke(PoiCategory.SHOW);
                return unit;
            // Cases 13 and 14 pass the refresh and back objects.
            case 13:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(OnRefresh.INSTANCE);
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(OnBack.INSTANCE);
                return unit;
            // Cases 15, 17 and 19 to 22 check the name $submitAction, while 16 and 18 check
            // $action; the name only changes the error message.
            case 15:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                function1.invoke(RetryAction.INSTANCE);
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(PrimaryAction.INSTANCE);
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                function1.invoke(SubmitAction.INSTANCE);
                return unit;
            // Case 18 passes DefaultCallbacks.INSTANCE itself as the action object.
            case 18:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(DefaultCallbacks.INSTANCE);
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                function1.invoke(OnCloseClick.INSTANCE);
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                function1.invoke(OnScanClick.INSTANCE);
                return unit;
            case 21:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                function1.invoke(OnHowToExampleClick.INSTANCE);
                return unit;
            case 22:
                Intrinsics.checkNotNullParameter(function1, "$submitAction");
                function1.invoke(OnSubmitClick.INSTANCE);
                return unit;
            // Cases 23 to 27 pass a placeholder, ticket objects and ActionMarker.SPECIAL.
            case 23:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(DefaultPlaceholder.INSTANCE);
                return unit;
            case 24:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ObjectEvent.VARIANT_THREE);
                return unit;
            // Cases 24 and 26 pass two different ObjectEvent constants, VARIANT_THREE and
            // VARIANT_ONE, and case 25 between them passes ActivateTicket.
            case 25:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ActivateTicket.INSTANCE);
                return unit;
            case 26:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ObjectEvent.VARIANT_ONE);
                return unit;
            case 27:
                Intrinsics.checkNotNullParameter(function1, "$action");
                function1.invoke(ActionMarker.SPECIAL);
                return unit;
            case 28:
                Intrinsics.checkNotNullParameter(function1, "$onSubmitAction");
                function1.invoke(notFoundAction);
                return unit;
            // Any value outside 0 to 27, such as 29 or -1, ends here and behaves exactly like 28.
            default:
                Intrinsics.checkNotNullParameter(function1, "$onSubmitAction");
                function1.invoke(notFoundAction);
                return unit;
        }
    }
}
