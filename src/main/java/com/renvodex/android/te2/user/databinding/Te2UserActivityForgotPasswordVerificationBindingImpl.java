/*
 * Implements the verification screen's binding. It locates the layout's views, watches one
 * ForgotPasswordVerificationViewModel, and copies the model's message, notification title and
 * message, notification type and show flags into texts, visibilities and two animation helpers.
 * Its state is the bit set mDirtyFlags, guarded by synchronized(this). setVerification and
 * onChangeVerification set bits for what changed, and invalidateAll sets the catch-all bit.
 * requestRebind then leads to executeBindings, which takes and clears the bits, reads only the
 * getters those bits need, and updates only the views whose mask intersects them. Bits 10 to 19
 * are set only on a local copy, to record which branch of a conditional was taken.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvodex.android.te2.user.BR;
import com.renvodex.android.te2.user.R;

public class Te2UserActivityForgotPasswordVerificationBindingImpl extends Te2UserActivityForgotPasswordVerificationBinding  {

    /**
     * The layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; the listed ids fill slots 10 to 20, while
     * slots 0 to 9 hold the views whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 10);
        sViewsWithIds.put(R.id.form_layout, 11);
        sViewsWithIds.put(R.id.forgot_password_title, 12);
        sViewsWithIds.put(R.id.otp_text_input_layout, 13);
        sViewsWithIds.put(R.id.otp_edit_text, 14);
        sViewsWithIds.put(R.id.password_text_input_layout, 15);
        sViewsWithIds.put(R.id.password_edit_text, 16);
        sViewsWithIds.put(R.id.tooltip, 17);
        sViewsWithIds.put(R.id.submit_button, 18);
        sViewsWithIds.put(R.id.resend_text_view, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The LinearLayout in slot 6 has no field in the base class, so it is held here; its
     * visibility follows the Yes-or-No expression.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public Te2UserActivityForgotPasswordVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills an array of 21 slots, indexed as in
        // sViewsWithIds and in the casts of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private Te2UserActivityForgotPasswordVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the view model is the only observed object, tracked as
        // local field 0. Each slot is cast to the type the base class expects, so a layout whose
        // view types differ fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.renvodex.te2.core.form.FormLinearLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (com.renvodex.te2.core.form.FormEditText) bindings[14]
            , (com.renvodex.te2.core.form.FormTextInputLayout) bindings[13]
            , (android.view.View) bindings[2]
            , (com.renvodex.te2.core.form.FormEditText) bindings[16]
            , (com.renvodex.android.te2.user.view.PasswordTextInputLayout) bindings[15]
            , (com.renvodex.te2.core.view.CustomTextView) bindings[19]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (com.renvodex.android.te2.user.view.PasswordTooltipView) bindings[17]
            );
        // Clears the tags of the views in slots 0 to 9: the root FrameLayout and the nine views
        // that executeBindings updates.
        this.bottomCardView.setTag(null);
        this.dismissButton.setTag(null);
        this.forgotPasswordMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.notificationNoButton.setTag(null);
        this.notificationYesButton.setTag(null);
        this.overlay.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        // Attaches this binding to the root view, so that a later binding lookup on the same view
        // finds this instance.
        setRootTag(root);
        // Schedules the first full bind, so the views are populated even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 9 alone already selects every block in
                // executeBindings: each mask there includes 0x200, so other pending bits would add
                // nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 9 from invalidateAll, counts as pending until
            // executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for any id other than BR.verification, so the
        // caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.verification == variableId) {
            setVerification((com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerification(@Nullable com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel Verification) {
        // Registers a property listener on the new model as local field 0 and drops the one on any
        // previous model, so change events reach onFieldChange with id 0.
        updateRegistration(0, Verification);
        this.mVerification = Verification;
        synchronized(this) {
            // Bit 0 marks the model itself as changed; every mask in executeBindings includes it,
            // so all bound values are re-read from the new model.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so its own observers are told that the verification
        // variable changed.
        notifyPropertyChanged(BR.verification);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given in the constructor, so any
        // other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVerification((com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVerification(com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel Verification, int fieldId) {
        // BR._all means the model reported a change to every property, so the model bit is set;
        // each later branch sets the bit for one property. Example: a notificationTitle change
        // sets 0x10, and in executeBindings only the 0x211 mask and the outer 0x3ff gate match it,
        // so only titleTextView is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.message) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.notificationType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showNotification) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.notificationTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.notificationMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showNotificationYes) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showNotificationNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showNotificationDismiss) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Properties that this layout does not display return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works against a single model even
        // if setVerification runs meanwhile.
        com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel verification = mVerification;
        // With a null model these defaults reach the views: null texts, a null type and false
        // flags, which become View.GONE for the three buttons and the slot 6 panel.
        java.lang.String verificationMessage = null;
        boolean verificationShowNotification = false;
        boolean verificationShowNotificationNo = false;
        com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModel.NotificationType verificationNotificationType = null;
        int verificationShowNotificationYesVisibilityViewGoneViewVisible = 0;
        java.lang.String verificationNotificationTitle = null;
        boolean verificationShowNotificationYes = false;
        int verificationShowNotificationNoVisibilityViewGoneViewVisible = 0;
        boolean verificationShowNotificationDismiss = false;
        boolean verificationShowNotificationYesOrNo = false;
        int verificationShowNotificationYesOrNoVisibilityViewGoneViewVisible = 0;
        java.lang.String verificationNotificationMessage = null;
        int verificationShowNotificationDismissVisibilityViewGoneViewVisible = 0;

        // 0x3ff covers bits 0 to 9, that is, the model, its eight properties and invalidate-all;
        // bits 10 and above are only ever set inside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x209 selects the model, showNotification or invalidate-all bits; the same mask
            // later gates the slideUpVisibility call on bottomCardView.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (verification != null) {
                        // read verification.isShowNotification()
                        verificationShowNotification = verification.isShowNotification();
                    }
            }
            // showNotificationYes feeds both the Yes button and the Yes-or-No panel, so it is read
            // when the model, Yes, No or invalidate-all bit is set, which is what 0x2c1 selects.
            if ((dirtyFlags & 0x2c1L) != 0) {

                    if (verification != null) {
                        // read verification.isShowNotificationYes()
                        verificationShowNotificationYes = verification.isShowNotificationYes();
                    }
                // Records which branch the Yes-or-No conditional will take: bit 13 when Yes is
                // true and bit 12 when it is false. Only bit 12 makes the later block read
                // showNotificationNo.
                if((dirtyFlags & 0x2c1L) != 0) {
                    if(verificationShowNotificationYes) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x241L) != 0) {
                    if(verificationShowNotificationYes) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // The narrower mask 0x241 leaves out the No bit, because the Yes button depends on
                // showNotificationYes alone.
                if ((dirtyFlags & 0x241L) != 0) {

                    // read verification.isShowNotificationYes() ? View.VISIBLE : View.GONE
                    verificationShowNotificationYesVisibilityViewGoneViewVisible = ((verificationShowNotificationYes) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // 0x301 selects the model, showNotificationDismiss or invalidate-all; true gives
            // VISIBLE for dismissButton and false gives GONE.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (verification != null) {
                        // read verification.isShowNotificationDismiss()
                        verificationShowNotificationDismiss = verification.isShowNotificationDismiss();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(verificationShowNotificationDismiss) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read verification.isShowNotificationDismiss() ? View.VISIBLE : View.GONE
                    verificationShowNotificationDismissVisibilityViewGoneViewVisible = ((verificationShowNotificationDismiss) ? (View.VISIBLE) : (View.GONE));
            }


            // Each text or type getter is read only under its own bit plus the model and
            // invalidate-all bits, for example 0x203 for message.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (verification != null) {
                        // read verification.getMessage()
                        verificationMessage = verification.getMessage();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (verification != null) {
                        // read verification.getNotificationTitle()
                        verificationNotificationTitle = verification.getNotificationTitle();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (verification != null) {
                        // read verification.getNotificationMessage()
                        verificationNotificationMessage = verification.getNotificationMessage();
                    }
            }
            // notificationType is passed on as the enum value itself, and it stays null when the
            // model is null.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (verification != null) {
                        // read verification.getNotificationType()
                        verificationNotificationType = verification.getNotificationType();
                    }
            }
            // Read here when the No bit is set. When only Yes changed and Yes is false, the block
            // under bit 12 below reads it instead.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (verification != null) {
                        // read verification.isShowNotificationNo()
                        verificationShowNotificationNo = verification.isShowNotificationNo();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(verificationShowNotificationNo) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read verification.isShowNotificationNo() ? View.VISIBLE : View.GONE
                    verificationShowNotificationNoVisibilityViewGoneViewVisible = ((verificationShowNotificationNo) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // showNotificationNo is only needed here when showNotificationYes is false
        if ((dirtyFlags & 0x1000L) != 0) {

                // Example: if Yes changes from true to false while No is true, only bit 6 is set,
                // so the block above skipped No. Without this read, the panel would get false and
                // be hidden.
                if (verification != null) {
                    // read verification.isShowNotificationNo()
                    verificationShowNotificationNo = verification.isShowNotificationNo();
                }
            if((dirtyFlags & 0x281L) != 0) {
                if(verificationShowNotificationNo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: Yes false and No true gives true, so the LinearLayout in slot 6 becomes
        // VISIBLE; with both false it becomes GONE.
        if ((dirtyFlags & 0x2c1L) != 0) {

                // read verification.isShowNotificationYes() ? true : verification.isShowNotificationNo()
                verificationShowNotificationYesOrNo = ((verificationShowNotificationYes) ? (true) : (verificationShowNotificationNo));
            if((dirtyFlags & 0x2c1L) != 0) {
                if(verificationShowNotificationYesOrNo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read (verification.isShowNotificationYes() ? true : verification.isShowNotificationNo()) ? View.VISIBLE : View.GONE
                verificationShowNotificationYesOrNoVisibilityViewGoneViewVisible = ((verificationShowNotificationYesOrNo) ? (View.VISIBLE) : (View.GONE));
        }
        // bottomCardView receives the raw boolean through the slideUpVisibility helper rather than
        // a plain setVisibility.
        if ((dirtyFlags & 0x209L) != 0) {

            com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModelKt.slideUpVisibility(this.bottomCardView, verificationShowNotification);
        }
        // Each write below is gated by the mask that computed its value, so a view is touched only
        // when one of its inputs, the model or invalidate-all changed; the other views keep their
        // previous state.
        if ((dirtyFlags & 0x301L) != 0) {

            this.dismissButton.setVisibility(verificationShowNotificationDismissVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordMessage, verificationMessage);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {

            this.mboundView6.setVisibility(verificationShowNotificationYesOrNoVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.notificationNoButton.setVisibility(verificationShowNotificationNoVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.notificationYesButton.setVisibility(verificationShowNotificationYesVisibilityViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // overlay is driven by the notification type rather than by a show flag, through the
            // fadeInVisibility helper.
            com.renvodex.android.te2.user.viewmodel.ForgotPasswordVerificationViewModelKt.fadeInVisibility(this.overlay, verificationNotificationType);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The notification texts go to subtitleTextView and titleTextView, while
            // forgotPasswordMessage above takes the separate message property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, verificationNotificationMessage);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, verificationNotificationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verification
        flag 1 (0x2L): verification.message
        flag 2 (0x4L): verification.notificationType
        flag 3 (0x8L): verification.showNotification
        flag 4 (0x10L): verification.notificationTitle
        flag 5 (0x20L): verification.notificationMessage
        flag 6 (0x40L): verification.showNotificationYes
        flag 7 (0x80L): verification.showNotificationNo
        flag 8 (0x100L): verification.showNotificationDismiss
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): verification.showNotificationNo ? View.VISIBLE : View.GONE
        flag 11 (0x800L): verification.showNotificationNo ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): verification.showNotificationYes ? true : verification.showNotificationNo
        flag 13 (0x2000L): verification.showNotificationYes ? true : verification.showNotificationNo
        flag 14 (0x4000L): verification.showNotificationYes ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): verification.showNotificationYes ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): (verification.showNotificationYes ? true : verification.showNotificationNo) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): (verification.showNotificationYes ? true : verification.showNotificationNo) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): verification.showNotificationDismiss ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): verification.showNotificationDismiss ? View.VISIBLE : View.GONE
    flag mapping end*/
}
