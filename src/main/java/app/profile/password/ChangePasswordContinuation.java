/*
 * Suspended state of the view model's changePassword call: where it stopped (label), the last
 * resumed result and a saved model reference. On resume it sets the top bit of label and calls
 * changePassword again with itself, so that method picks up from its saved point.
 */
package app.profile.password;

import com.zenvinix.mobile.cedarfair.view.profile.changepassword.ChangePasswordViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangePasswordContinuation extends ContinuationImpl {
    public Object result;
    public ChangePasswordViewModel savedModel;
    public int label;
    public final ChangePasswordViewModel model;

    public ChangePasswordContinuation(ChangePasswordViewModel changePasswordViewModel, Continuation continuation) {
        super(continuation);
        this.model = changePasswordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of the label without clearing the other bits. changePassword uses this
        // to tell a resume from a fresh call with an outer continuation.
        this.label |= Integer.MIN_VALUE;
        return this.model.changePassword(this);
    }
}
