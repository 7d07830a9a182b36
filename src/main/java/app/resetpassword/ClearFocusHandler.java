/*
 * Implements a no-argument callback whose branch is fixed by the variant number passed to the
 * constructor. Each branch hands the stored FocusManager to j_2.a and then invokes the stored
 * action with one fixed event: variant 0 sends ScreenAction.ClearFocus, variant 1 sends
 * ChangeMailSimpleAction.resetAction, and any other value sends ChangePasswordNoArgEvent.submit.
 * Each call returns Unit.
 */
package app.resetpassword;

import app.changemail.ChangeMailSimpleAction;
import app.profile.password.ChangePasswordNoArgEvent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusManager;
import m2.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearFocusHandler implements Function0 {
    /**
     * Selects the branch in invoke; only 0 and 1 have their own branches, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int variant;
    public final Function1 action;
    public final FocusManager localFocusManager;

    public ClearFocusHandler(FocusManager localFocusManager, Function1 action, int variant) {
        this.variant = variant;
        this.localFocusManager = localFocusManager;
        this.action = action;
    }

    // Clears the current focus, then sends the screen's submit action.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 null-checks only the action, while the other two branches also check
                // the focus manager.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.action, "$submitAction");
                // j_2.a runs before the action is invoked in every branch, so the event is
                // dispatched only after that call has returned.
                j_2.a(this.localFocusManager);
                this.action.invoke(ScreenAction.ClearFocus);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.localFocusManager, "$localFocusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.action, "$action");
                j_2.a(this.localFocusManager);
                this.action.invoke(ChangeMailSimpleAction.resetAction);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.localFocusManager, "$localFocusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.action, "$action");
                j_2.a(this.localFocusManager);
                this.action.invoke(ChangePasswordNoArgEvent.submit);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
