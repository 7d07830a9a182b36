/*
 * Forwards a ResetPasswordUpdateEvent to the action handler of a captured view model and returns
 * Unit. The argument is cast and null-checked first, so a wrong type or a null fails before the
 * handler sees it, and every value of $tmp0_rcvr takes the same path.
 */
package compose.lambdas;

import com.zenvinix.mobile.cedarfair.auth.screens.resetPasswordUpdate.ResetPasswordUpdateViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.resetpassword.ResetPasswordUpdateEvent;

import kotlin.Unit;

import app.flow4.BaseViewModel;

public final class ViewModelCallback implements Function1 {
    public final ResetPasswordUpdateViewModel $viewModel;
    public final int $tmp0_rcvr;

    public ViewModelCallback(ResetPasswordUpdateViewModel resetPasswordUpdateViewModel, int i) {
        this.$tmp0_rcvr = i;
        this.$viewModel = resetPasswordUpdateViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object obj2 = Unit.INSTANCE;
        int i = this.$tmp0_rcvr;
        // The view model is read through its BaseViewModel type, whose actionHandler field
        // receives the event.
        BaseViewModel baseViewModel = this.$viewModel;
        switch (i) {
            case 0:
                ResetPasswordUpdateEvent resetPasswordUpdateEvent = (ResetPasswordUpdateEvent) obj;
                Intrinsics.checkNotNullParameter(resetPasswordUpdateEvent, "it");
                baseViewModel.actionHandler.invoke(resetPasswordUpdateEvent);
                break;
            default:
                ResetPasswordUpdateEvent resetPasswordUpdateEvent2 = (ResetPasswordUpdateEvent) obj;
                Intrinsics.checkNotNullParameter(resetPasswordUpdateEvent2, "it");
                baseViewModel.actionHandler.invoke(resetPasswordUpdateEvent2);
                break;
        }
        return obj2;
    }
}
