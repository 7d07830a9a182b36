/*
 * Zero-argument callback that, when invoked, sends one fixed event object to a stored one-argument
 * action and returns Unit. The integer kind, fixed at construction, selects the event. Kinds 0 to
 * 28 each map to a singleton from the confirmation, account, attraction list, filter, boarding
 * pass or shared UI packages, and any other kind sends Boolean.TRUE. Several kinds send the same
 * object.
 */
package confirmation;

import kotlin.Unit;

import app.about.AboutThisAppDefaults;
import app.account.AccountAction;
import app.account.AccountCloseAction;
import app.account.AccountDismissAction;
import app.account.AccountHomeAction;
import app.account.AccountSyncAction;
import app.attractions.list.OnChangeToMapClick;
import app.attractions.list.OnFilterClicked;
import app.attractions.list.OnLoginClick;
import app.attractions.list.Refresh;
import app.calsario.OnConfirm;
import app.explore.filters.SimpleFilterAction;
import app.ui.event.OnDismiss;
import app.ui.event.OnFavouriteClick;
import app.ui.event.OnMobileFoodOrdering;
import kotlin.jvm.internal.Intrinsics;

import boardingpass.BoardingPassCloseAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import telnedor.ui.ComparisonRow;
import telnedor.ui.OnViewTerms;

/**
 * Implements the raw Function0 interface, so it can be passed wherever a no-argument function is
 * expected.
 */
public final class SubmitActionInvoker implements Function0 {
    /**
     * Changing a number or a case here changes the event that every invoker of that kind sends.
     */
    public final int kind;
    /**
     * Final, so every invoke on one instance sends to the same receiver.
     */
    public final Function1 action;

    /**
     * Nothing is checked here, so a null action is only detected when invoke runs.
     */
    public SubmitActionInvoker(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Makes exactly one call to action and ignores whatever it returns, then yields Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // Read up front because several branches share them: OnDismiss goes out for kinds 18, 19,
        // 21, 23 and 26, and OnFavouriteClick for 20, 22, 24, 25 and 27.
        OnDismiss onDismiss = OnDismiss.INSTANCE;
        OnFavouriteClick onFavouriteClick = OnFavouriteClick.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Example: new SubmitActionInvoker(12, handler).invoke() calls handler with
        // SimpleFilterAction.primary and returns Unit.
        switch (this.kind) {
            case 0:
                Function1 submitAction = this.action;
                // Each numbered branch runs Kotlin's parameter null check on the action, so a null
                // action throws before anything is sent. The label in the message is either
                // $submitAction or $action, depending on the branch.
                Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                // Kind 0 sends UpgradeAnotherEvent and kind 1 sends GoToCartEvent, the two events
                // defined in this package.
                submitAction.invoke(UpgradeAnotherEvent.INSTANCE);
                return unit;
            case 1:
                Function1 submitAction2 = this.action;
                Intrinsics.checkNotNullParameter(submitAction2, "$submitAction");
                submitAction2.invoke(GoToCartEvent.INSTANCE);
                return unit;
            case 2:
                Function1 submitAction3 = this.action;
                Intrinsics.checkNotNullParameter(submitAction3, "$submitAction");
                submitAction3.invoke(OnConfirm.instance);
                return unit;
            case 3:
                float f = ComparisonRow.rowPadding;
                Function1 submitAction4 = this.action;
                Intrinsics.checkNotNullParameter(submitAction4, "$submitAction");
                submitAction4.invoke(OnViewTerms.INSTANCE);
                return unit;
            case 4:
                Function1 action = this.action;
                Intrinsics.checkNotNullParameter(action, "$action");
                // Kind 4 sends the AboutThisAppDefaults singleton itself as the event.
                action.invoke(AboutThisAppDefaults.INSTANCE);
                return unit;
            case 5:
                Function1 submitAction5 = this.action;
                Intrinsics.checkNotNullParameter(submitAction5, "$submitAction");
                // Kinds 5 to 9 send the account actions in this order: close, dismiss, plain
                // action, home, sync.
                submitAction5.invoke(AccountCloseAction.INSTANCE);
                return unit;
            case 6:
                Function1 submitAction6 = this.action;
                Intrinsics.checkNotNullParameter(submitAction6, "$submitAction");
                submitAction6.invoke(AccountDismissAction.INSTANCE);
                return unit;
            case 7:
                Function1 submitAction7 = this.action;
                Intrinsics.checkNotNullParameter(submitAction7, "$submitAction");
                submitAction7.invoke(AccountAction.INSTANCE);
                return unit;
            case 8:
                Function1 submitAction8 = this.action;
                Intrinsics.checkNotNullParameter(submitAction8, "$submitAction");
                submitAction8.invoke(AccountHomeAction.INSTANCE);
                return unit;
            case 9:
                Function1 submitAction9 = this.action;
                Intrinsics.checkNotNullParameter(submitAction9, "$submitAction");
                submitAction9.invoke(AccountSyncAction.INSTANCE);
                return unit;
            case 10:
                Function1 action2 = this.action;
                Intrinsics.checkNotNullParameter(action2, "$action");
                // Kind 10 sends BoardingPassCloseAction.
                action2.invoke(BoardingPassCloseAction.INSTANCE);
                return unit;
            case 11:
                Function1 action3 = this.action;
                Intrinsics.checkNotNullParameter(action3, "$action");
                // Kinds 11 to 13 send the filter constants out of name order: 11 is secondary, 12
                // is primary and 13 is tertiary.
                action3.invoke(SimpleFilterAction.secondary);
                return unit;
            case 12:
                Function1 action4 = this.action;
                Intrinsics.checkNotNullParameter(action4, "$action");
                action4.invoke(SimpleFilterAction.primary);
                return unit;
            case 13:
                Function1 action5 = this.action;
                Intrinsics.checkNotNullParameter(action5, "$action");
                action5.invoke(SimpleFilterAction.tertiary);
                return unit;
            case 14:
                Function1 submitAction10 = this.action;
                Intrinsics.checkNotNullParameter(submitAction10, "$submitAction");
                // Kinds 14 to 17 send the attraction list events: refresh, filter click, switch to
                // map and login.
                submitAction10.invoke(Refresh.INSTANCE);
                return unit;
            case 15:
                Function1 submitAction11 = this.action;
                Intrinsics.checkNotNullParameter(submitAction11, "$submitAction");
                submitAction11.invoke(OnFilterClicked.INSTANCE);
                return unit;
            case 16:
                Function1 submitAction12 = this.action;
                Intrinsics.checkNotNullParameter(submitAction12, "$submitAction");
                submitAction12.invoke(OnChangeToMapClick.INSTANCE);
                return unit;
            case 17:
                Function1 submitAction13 = this.action;
                Intrinsics.checkNotNullParameter(submitAction13, "$submitAction");
                submitAction13.invoke(OnLoginClick.INSTANCE);
                return unit;
            case 18:
                Function1 action6 = this.action;
                Intrinsics.checkNotNullParameter(action6, "$action");
                action6.invoke(onDismiss);
                return unit;
            case 19:
                Function1 action7 = this.action;
                Intrinsics.checkNotNullParameter(action7, "$action");
                action7.invoke(onDismiss);
                return unit;
            case 20:
                Function1 action8 = this.action;
                Intrinsics.checkNotNullParameter(action8, "$action");
                action8.invoke(onFavouriteClick);
                return unit;
            case 21:
                Function1 action9 = this.action;
                Intrinsics.checkNotNullParameter(action9, "$action");
                action9.invoke(onDismiss);
                return unit;
            case 22:
                Function1 action10 = this.action;
                Intrinsics.checkNotNullParameter(action10, "$action");
                action10.invoke(onFavouriteClick);
                return unit;
            case 23:
                Function1 action11 = this.action;
                Intrinsics.checkNotNullParameter(action11, "$action");
                action11.invoke(onDismiss);
                return unit;
            case 24:
                Function1 action12 = this.action;
                Intrinsics.checkNotNullParameter(action12, "$action");
                action12.invoke(onFavouriteClick);
                return unit;
            case 25:
                Function1 action13 = this.action;
                Intrinsics.checkNotNullParameter(action13, "$action");
                action13.invoke(onFavouriteClick);
                return unit;
            case 26:
                Function1 action14 = this.action;
                Intrinsics.checkNotNullParameter(action14, "$action");
                action14.invoke(onDismiss);
                return unit;
            case 27:
                Function1 action15 = this.action;
                Intrinsics.checkNotNullParameter(action15, "$action");
                action15.invoke(onFavouriteClick);
                return unit;
            case 28:
                Function1 action16 = this.action;
                Intrinsics.checkNotNullParameter(action16, "$action");
                // Kind 28 is the only branch that sends OnMobileFoodOrdering.
                action16.invoke(OnMobileFoodOrdering.INSTANCE);
                return unit;
            // Any kind outside 0 to 28, negatives included, sends Boolean.TRUE. This branch has no
            // null check, so a null action fails with NullPointerException at the invoke call.
            default:
                this.action.invoke(Boolean.TRUE);
                return unit;
        }
    }
}
