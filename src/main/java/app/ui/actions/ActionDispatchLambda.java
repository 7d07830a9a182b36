/*
 * Turns an integer chosen at construction into one fixed action object and passes that object to a
 * stored one-argument handler each time the zero-argument callback runs. The constructor only
 * captures the key and the handler. invoke reads both, branches on the key, passes the matching
 * action to the handler and returns Unit, ignoring whatever the handler returns. The key is never
 * range-checked, so every int outside 0 to 28 takes the final branch. Nothing is written after
 * construction, so one instance sends the same action on every call.
 */
package app.ui.actions;

import accessibility.ConfirmationAction;

import app.calendar.CalendarAction;

import app.cart.actions.CheckoutWithCreditCard;
import app.cart.actions.PayWithGooglePay;
import app.cart.actions.PurchaseSuflClick;

import app.checkout.screens.BackToShopping;
import app.checkout.screens.GoToWallet;

import dialog.DialogAction;

import app.talvilio.ClearDateAction;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import prompt.PromptAction;

import app.resetpassword.ScreenAction;

import app.checkout.reviewOrder.AddNewCardAction;
import app.checkout.reviewOrder.BackAction;
import app.checkout.reviewOrder.PlaceOrderAction;

import signin.BackButtonClicked;
import signin.ForgotPasswordClicked;
import signin.SignInClicked;
import signin.SignUpClicked;
import signin.ValidateEmail;
import signin.ValidatePassword;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.verification.ui.VerificationStatus;

/** Click callback that hands a fixed action to the captured handler; {@link #key} selects the action. */
public final class ActionDispatchLambda implements Function0 {
    /**
     * Fixed for each instance: 0 to 28 each have a case in invoke, and any other value, negative
     * or large, behaves like the default branch.
     */
    public final int key;
    /**
     * Receives exactly one action per invoke call, and its result is ignored.
     */
    public final Function1 onAction;

    /**
     * No checks happen here, so a null handler is stored as is and only fails once invoke runs.
     */
    public ActionDispatchLambda(int i, Function1 clickHandler) {
        this.key = i;
        this.onAction = clickHandler;
    }

    @Override
    public final Object invoke() {
        // Read once up front because keys 19 and 21 both send this same instance, so the handler
        // cannot tell those two keys apart.
        BackAction backAction = BackAction.INSTANCE;
        Unit unit = kotlin.Unit.INSTANCE;
        int i = this.key;
        Function1 clickHandler = this.onAction;
        // Each case ends in its own return, so none falls through into the next and exactly one
        // action is sent per call.
        switch (i) {
            case 0:
                // checkNotNullParameter throws when the handler is null and puts the given name in
                // the message, so nothing is sent; every key except 13 to 15 runs this check
                // first.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(ConfirmationAction.Primary);
                return unit;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(ConfirmationAction.Tertiary);
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(ScreenAction.Default);
                return unit;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(DialogAction.Primary);
                return unit;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(DialogAction.Secondary);
                return unit;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                // Keys 5 and 6 send status values rather than click singletons: key 5 sends
                // pending and key 6 sends confirmed.
                clickHandler.invoke(VerificationStatus.pending);
                return unit;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(VerificationStatus.confirmed);
                return unit;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(BackButtonClicked.INSTANCE);
                return unit;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(SignInClicked.INSTANCE);
                return unit;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(ValidateEmail.INSTANCE);
                return unit;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(ValidatePassword.INSTANCE);
                return unit;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(ForgotPasswordClicked.INSTANCE);
                return unit;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(SignUpClicked.INSTANCE);
                return unit;
            // Keys 13 to 15 skip the Intrinsics.m call that every other case makes before invoking the
            // handler. Adding one there would change behaviour for prompt callers only.
            case 13:
                // Without the check, a null handler here still fails, but as a
                // NullPointerException from this call rather than from checkNotNullParameter with
                // a name.
                clickHandler.invoke(PromptAction.Primary);
                return unit;
            case 14:
                clickHandler.invoke(PromptAction.Secondary);
                return unit;
            case 15:
                clickHandler.invoke(PromptAction.Tertiary);
                return unit;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(BackToShopping.INSTANCE);
                return unit;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(GoToWallet.INSTANCE);
                return unit;
            // From here on the name passed to Intrinsics.m is "$action" rather than "$submitAction". The
            // handler itself is used the same way.
            case 18:
                // The name string only changes the exception text; the null test and the send
                // match the earlier cases.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(AddNewCardAction.INSTANCE);
                return unit;
            case 19:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(backAction);
                return unit;
            case 20:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(PlaceOrderAction.INSTANCE);
                return unit;
            case 21:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(backAction);
                return unit;
            case 22:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(PurchaseSuflClick.instance);
                return unit;
            case 23:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(CheckoutWithCreditCard.instance);
                return unit;
            case 24:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(PayWithGooglePay.instance);
                return unit;
            case 25:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(CalendarAction.instance);
                return unit;
            case 26:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                // Keys 25 to 27 send instance, instance3 and instance2 in that order, so key 26
                // gets instance3 and key 27 gets instance2; renumbering must keep this pairing.
                clickHandler.invoke(CalendarAction.instance3);
                return unit;
            case 27:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(CalendarAction.instance2);
                return unit;
            case 28:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                // Only key 28 sends Clear; Reset has no case of its own and is reached only
                // through the default.
                clickHandler.invoke(ClearDateAction.Clear);
                return unit;
            default:
                // Reached by any key not listed, such as 29, 100 or -1, and each of these sends
                // Reset after the usual null check on the handler.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$action");
                clickHandler.invoke(ClearDateAction.Reset);
                return unit;
        }
    }
}
