/*
 * Zero-argument click handler that forwards one fixed action object to a captured Function1, with
 * the action chosen by the integer type. Types 0 and 1 send edit-card actions, 2 to 6 send
 * PayIdleAction values, 7 to 12 send event singletons, and 13 and any other value send a
 * SubmitEvent. Every branch returns Unit, and the callback's own result is discarded.
 */
package app.editcard;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import pay.PayIdleAction;

import torrovex.AddPassEvent;

import torrovex.LoginClickedEvent;

import torrovex.OnSeeRewardsEvent;

import torrovex.OpenExpiredRedeemedPerkEvent;

import torrovex.PurchasePassEvent;

import torrovex.SignUpClickedEvent;

import submit.SubmitEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

public final class EditCardActionDispatcher implements Function0 {

    public final int type;

    /**
     * Receives the chosen action; cases 7 to 12 call it without a null check, so a null callback
     * fails there with a plain NullPointerException instead of a named parameter error.
     */
    public final Function1 action;

    public EditCardActionDispatcher(int type, Function1 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Held in a local because cases 5 and 6 both send this same value.
        PayIdleAction payIdleAction = PayIdleAction.VALUE_1;
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        Function1 clickHandler = this.action;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(EditCardSimpleAction.submitAction);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(EditCardSimpleAction.cancelAction);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(PayIdleAction.VALUE_3);
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(PayIdleAction.VALUE_4);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(PayIdleAction.VALUE_2);
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(payIdleAction);
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(payIdleAction);
                return unit;
            case 7:
                clickHandler.invoke(AddPassEvent.INSTANCE);
                return unit;
            case 8:
                clickHandler.invoke(PurchasePassEvent.INSTANCE);
                return unit;
            case 9:
                clickHandler.invoke(OnSeeRewardsEvent.INSTANCE);
                return unit;
            case 10:
                clickHandler.invoke(OpenExpiredRedeemedPerkEvent.INSTANCE);
                return unit;
            case 11:
                clickHandler.invoke(SignUpClickedEvent.INSTANCE);
                return unit;
            case 12:
                clickHandler.invoke(LoginClickedEvent.INSTANCE);
                return unit;
            case 13:
                // Case 13 and the default check the callback under the name $submitAction rather
                // than $action.
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(SubmitEvent.PRIMARY_CLICK);
                return unit;
            // Catches every type other than 0 to 13, such as 14 or -1, and sends SECONDARY_CLICK;
            // a new type number needs its own case above this default or it is treated as a
            // secondary click.
            default:
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(SubmitEvent.SECONDARY_CLICK);
                return unit;
        }
    }
}
