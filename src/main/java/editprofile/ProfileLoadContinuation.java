/*
 * Resume state for EditProfileViewModel.saveProfile, with a view model slot, the last result and a
 * label kept between suspensions.
 */
package editprofile;

import com.zenvinix.mobile.cedarfair.view.profile.edit.EditProfileViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation extends ContinuationImpl {
    public EditProfileViewModel L$0;
    public Object result;
    public int label;
    public final EditProfileViewModel this$0;

    public ProfileLoadContinuation(EditProfileViewModel editProfileViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = editProfileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit while keeping its low bits, then re-enters saveProfile with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveProfile(this);
    }
}
