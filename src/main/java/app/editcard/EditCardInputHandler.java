/*
 * One-argument input handler that turns a raw value into an action for a captured callback, with
 * the branch chosen by the integer type. Cases 0 to 2 wrap edited card text, case 3 wraps a ticket
 * id, and case 4 sends a fixed submit event. Any other type treats its argument as a Throwable to
 * be copied through the callback.
 */
package app.editcard;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.Result;

import torrovex.OnOwnerChangeEvent;

import submit.SubmitEvent;

import kotlin.jvm.functions.Function1;

public final class EditCardInputHandler implements Function1 {

    public final int type;

    public final Function1 action;

    public EditCardInputHandler(int type, Function1 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        Function1 clickHandler = this.action;
        switch (type) {
            case 0:
                String cardholderName = (String) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(cardholderName, "it");
                clickHandler.invoke(new OnCardholderNameChange(cardholderName));
                return unit;
            case 1:
                String expirationDate = (String) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(expirationDate, "it");
                // Text longer than four characters is silently dropped: "1226" is forwarded, while
                // "12/26", with five characters, sends nothing.
                if (expirationDate.length() <= 4) {
                    clickHandler.invoke(new OnExpirationDateChange(expirationDate));
                }
                return unit;
            case 2:
                String cvc = (String) obj;
                Intrinsics.checkNotNullParameter(clickHandler, "$action");
                Intrinsics.checkNotNullParameter(cvc, "it");
                clickHandler.invoke(new OnCvcChange(cvc));
                return unit;
            case 3:
                String ticketId = (String) obj;
                Intrinsics.checkNotNullParameter(ticketId, "ticketId");
                clickHandler.invoke(new OnOwnerChangeEvent(ticketId));
                return unit;
            // The Boolean value itself is not used, but unboxing still throws on a null argument.
            case 4:
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(clickHandler, "$submitAction");
                clickHandler.invoke(SubmitEvent.CHECKED_CHANGE);
                return unit;
            default:
                // Builds a copy of the throwable; the copy is kept only when its message matches the original.
                Throwable e = (Throwable) obj;
                Object result;
                try {
                    // Here the callback must return a Throwable. If it throws, or returns null so
                    // that copy.getMessage fails, control lands in the catch and the method
                    // returns null.
                    Throwable copy = (Throwable) clickHandler.invoke(e);
                    result = copy;
                    // The copy also counts as matching when its message equals the original's
                    // toString(), e.g. original message "x" and copy message
                    // "java.lang.IllegalStateException: x".
                    if (!Intrinsics.areEqual(e.getMessage(), copy.getMessage()) && !Intrinsics.areEqual(copy.getMessage(), e.toString())) {
                        result = null;
                    }
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                return (Throwable) (!(result instanceof Result.Failure) ? result : null);
        }
    }
}
