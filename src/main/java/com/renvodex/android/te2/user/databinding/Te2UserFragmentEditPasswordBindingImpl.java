/*
 * Keeps the edit-password views in step with an observable view model and wires two buttons to a
 * delegate. Setting either variable, or a property change reported by the model, ORs a bit into
 * one long of dirty flags and asks for a rebind. executeBindings later takes and clears those
 * flags, reads only the model properties whose bits are set and pushes them into the views. Text
 * typed into either password field flows the other way, through inverse listeners that call the
 * model's setters. Bit 13 (0x2000) marks a full refresh and is part of every mask tested, so the
 * constructor's invalidateAll makes the first pass bind everything.
 */
package com.renvodex.android.te2.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvodex.android.te2.user.BR;
import com.renvodex.android.te2.user.R;

public class Te2UserFragmentEditPasswordBindingImpl extends Te2UserFragmentEditPasswordBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by ID rather than by binding tag; the toolbar and scroll
        // view land in slots 9 and 10 of the array given to the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept so that the full-refresh pass can set its elevation from the card_elevation dimension.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Cached between passes and retargeted with setValue whenever the delegate changes, so each
     * listener object is created at most once per binding.
     */
    private OnClickListenerImpl mDelegateOnForgotPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mDelegateOnResetPasswordClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener currentPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the current-password text changes and copies the text into the model. If no
        // model is set yet, the edit is not passed on.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPasswordText
            //         is viewModel.setCurrentPasswordText((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPasswordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCurrentPasswordText(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Mirrors the current-password listener for the new-password field, writing through
     * setNewPasswordText.
     */
    private androidx.databinding.InverseBindingListener newPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordText
            //         is viewModel.setNewPasswordText((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNewPasswordText(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public Te2UserFragmentEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 11 views: slots 0 to 8 from binding
        // tags, and slots 9 and 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 tells the base class there is one observed local field, slot 0, into which
     * setViewModel registers the view model.
     */
    private Te2UserFragmentEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ScrollView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.renvodex.android.te2.user.view.PasswordTooltipView) bindings[6]
            );
        // mapBindings located these views by their tags; each tag is cleared once the view is held
        // in a field.
        this.currentPasswordEditText.setTag(null);
        this.currentPasswordTextInputLayout.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.newPasswordTextInputLayout.setTag(null);
        this.saveButton.setTag(null);
        this.tooltip.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root view can find it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings reads every property and
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing loses nothing: 0x2000 is part of every mask that
                // executeBindings tests, so it already covers any bits it overwrites.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, means the views lag behind the
            // variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id. Ids this layout does not declare return false and
        // leave the binding untouched.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel ViewModel) {
        // Registering in slot 0 makes the binding observe the model, so its property-change
        // notifications reach onFieldChange; passing null drops the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every view-model mask, so a new model causes all of its properties
            // to be reread; for example, it matches the mask 0x2011 used for the current password
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setDelegate(@Nullable com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate Delegate) {
        // The delegate is stored but not observed; bit 1 refreshes only the two click listeners.
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel ViewModel, int fieldId) {
        // Each known property sets only its own bit: a change to newPasswordError (0x80) matches
        // just the 0x2081 mask and refreshes only that error. _all falls back to bit 0 and rereads
        // everything. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentPasswordLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.currentPasswordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.currentPasswordText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.currentPasswordFocusChangedListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.newPasswordLabel) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.newPasswordError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.newPasswordText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.newPasswordFocusChangedListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.tooltipDisplayed) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.resetButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.resetButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Properties this binding does not use return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentPasswordError = null;
        java.lang.String viewModelNewPasswordError = null;
        boolean viewModelResetButtonEnabled = false;
        int viewModelTooltipDisplayedVisibleGone = 0;
        android.view.View.OnFocusChangeListener viewModelCurrentPasswordFocusChangedListener = null;
        java.lang.String viewModelResetButtonText = null;
        java.lang.String viewModelNewPasswordText = null;
        java.lang.String viewModelCurrentPasswordText = null;
        boolean viewModelCurrentPasswordErrorJavaLangObjectNull = false;
        android.view.View.OnFocusChangeListener viewModelNewPasswordFocusChangedListener = null;
        java.lang.String viewModelCurrentPasswordLabel = null;
        java.lang.String viewModelNewPasswordLabel = null;
        boolean viewModelNewPasswordErrorJavaLangObjectNull = false;
        // Locals start at null or false, so with no model every text, hint and error is cleared,
        // the save button is disabled and the tooltip is hidden.
        com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel viewModel = mViewModel;
        boolean viewModelTooltipDisplayed = false;
        com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate delegate = mDelegate;
        android.view.View.OnClickListener delegateOnForgotPasswordClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener delegateOnResetPasswordClickAndroidViewViewOnClickListener = null;

        // 0x3ffd covers bits 0 to 13 except bit 1, so a change to the delegate alone skips reading
        // the model.
        if ((dirtyFlags & 0x3ffdL) != 0) {


            // Each mask is the full-refresh bit plus the model bit plus one property bit; 0x2081
            // is 0x2000 + 0x1 + 0x80, the new password error.
            if ((dirtyFlags & 0x2081L) != 0) {

                    // read viewModel != null
                    viewModelNewPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelNewPasswordErrorJavaLangObjectNull) {
                    viewModelNewPasswordError = viewModel.getNewPasswordError();
                }

                    // The flag now records whether an error string exists; below, it turns the
                    // new-password error display on or off.
                    viewModelNewPasswordErrorJavaLangObjectNull = (viewModelNewPasswordError) != (null);
            }
            // The current-password boolean is reused as a plain model-not-null test in the blocks
            // that follow. Only the value left by the last block, for the current password error,
            // is read afterwards.
            if ((dirtyFlags & 0x2021L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelCurrentPasswordFocusChangedListener = viewModel.getCurrentPasswordFocusChangedListener();
                }
            }
            if ((dirtyFlags & 0x3001L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelResetButtonText = viewModel.getResetButtonText();
                }
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelNewPasswordText = viewModel.getNewPasswordText();
                }
            }
            if ((dirtyFlags & 0x2011L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelCurrentPasswordText = viewModel.getCurrentPasswordText();
                }
            }
            // A null model reads as false, so the tooltip becomes GONE; true gives VISIBLE.
            if ((dirtyFlags & 0x2401L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelTooltipDisplayed = viewModel.getTooltipDisplayed();
                }
                if((dirtyFlags & 0x2401L) != 0) {
                    if(viewModelTooltipDisplayed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.tooltipDisplayed ? View.VISIBLE : View.GONE
                    viewModelTooltipDisplayedVisibleGone = ((viewModelTooltipDisplayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2801L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelResetButtonEnabled = viewModel.isResetButtonEnabled();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelNewPasswordFocusChangedListener = viewModel.getNewPasswordFocusChangedListener();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelCurrentPasswordLabel = viewModel.getCurrentPasswordLabel();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelNewPasswordLabel = viewModel.getNewPasswordLabel();
                }
            }
            // This is the last model read, so the reused boolean ends up meaning "the current
            // password error is non-null", which is what setErrorEnabled reads below.
            if ((dirtyFlags & 0x2009L) != 0) {

                    // read viewModel != null
                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModel) != (null);
                if (viewModelCurrentPasswordErrorJavaLangObjectNull) {
                    viewModelCurrentPasswordError = viewModel.getCurrentPasswordError();
                }

                    viewModelCurrentPasswordErrorJavaLangObjectNull = (viewModelCurrentPasswordError) != (null);
            }
        }
        // With no delegate, both listener locals stay null, and setting them below removes click
        // handling from both buttons.
        if ((dirtyFlags & 0x2002L) != 0) {

                // read delegate == null
                boolean delegateJavaLangObjectNull = false;


                delegateJavaLangObjectNull = (delegate) == (null);
            if (delegateJavaLangObjectNull) {
            }
            else {

                    // read delegate::onForgotPasswordClick
                    if(mDelegateOnForgotPasswordClickAndroidViewViewOnClickListener == null) {
                        mDelegateOnForgotPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Retargets the cached listener at the current delegate instead of allocating
                    // a new one on every pass.
                    delegateOnForgotPasswordClickAndroidViewViewOnClickListener = mDelegateOnForgotPasswordClickAndroidViewViewOnClickListener.setValue(delegate);

                // read delegate::onResetPasswordClick
                if(mDelegateOnResetPasswordClickAndroidViewViewOnClickListener == null) {
                    mDelegateOnResetPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                delegateOnResetPasswordClickAndroidViewViewOnClickListener = mDelegateOnResetPasswordClickAndroidViewViewOnClickListener.setValue(delegate);
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches. This
        // stops a value just written by the inverse listener from being pushed back into the field
        // and disturbing the cursor.
        if ((dirtyFlags & 0x2011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordEditText, viewModelCurrentPasswordText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            com.renvodex.android.te2.user.viewmodel.BindingAdapters.bindOnFocusChangedListener(this.currentPasswordEditText, viewModelCurrentPasswordFocusChangedListener);
        }
        // Only a full refresh matches this mask, so the text watchers and elevation are installed
        // once rather than on every property change.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordEditTextandroidTextAttrChanged);
            com.renvodex.android.te2.user.viewmodel.BindingAdapters.setElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.card_elevation));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditTextandroidTextAttrChanged);
        }
        // The labels are shown as TextInputLayout hints rather than set on the edit texts.
        if ((dirtyFlags & 0x2005L) != 0) {

            this.currentPasswordTextInputLayout.setHint(viewModelCurrentPasswordLabel);
        }
        // The error display is enabled only when the model supplies an error string, so a null
        // error both clears the text and turns the display off.
        if ((dirtyFlags & 0x2009L) != 0) {

            com.renvodex.android.te2.user.viewmodel.BindingAdapters.setErrorText(this.currentPasswordTextInputLayout, viewModelCurrentPasswordError);
            this.currentPasswordTextInputLayout.setErrorEnabled(viewModelCurrentPasswordErrorJavaLangObjectNull);
        }
        // This uses the same mask as the delegate block above, so the listeners set here are the
        // ones just retargeted, or null.
        if ((dirtyFlags & 0x2002L) != 0) {

            // read (delegate::onForgotPasswordClick)::(EditPasswordUiDelegate::onForgotPasswordClick) -> (forgotPasswordButton::setOnClickListener)
            // read (delegate::onResetPasswordClick)::(EditPasswordUiDelegate::onResetPasswordClick) -> (saveButton::setOnClickListener)
            this.forgotPasswordButton.setOnClickListener(delegateOnForgotPasswordClickAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(delegateOnResetPasswordClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPasswordText);
        }
        if ((dirtyFlags & 0x2201L) != 0) {

            com.renvodex.android.te2.user.viewmodel.BindingAdapters.bindOnFocusChangedListener(this.newPasswordEditText, viewModelNewPasswordFocusChangedListener);
        }
        if ((dirtyFlags & 0x2041L) != 0) {

            this.newPasswordTextInputLayout.setHint(viewModelNewPasswordLabel);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            com.renvodex.android.te2.user.viewmodel.BindingAdapters.setErrorText(this.newPasswordTextInputLayout, viewModelNewPasswordError);
            this.newPasswordTextInputLayout.setErrorEnabled(viewModelNewPasswordErrorJavaLangObjectNull);
        }
        // Button enablement and button label use separate bits, 0x800 and 0x1000, so either can
        // change without refreshing the other.
        if ((dirtyFlags & 0x2801L) != 0) {

            this.saveButton.setEnabled(viewModelResetButtonEnabled);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelResetButtonText);
        }
        // Applies the visibility computed in the tooltip block; both run under the same 0x2401
        // mask.
        if ((dirtyFlags & 0x2401L) != 0) {

            this.tooltip.setVisibility(viewModelTooltipDisplayedVisibleGone);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the delegate that clicks are forwarded to; setValue replaces it on each delegate
         * change.
         */
        private com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate value;
        public OnClickListenerImpl setValue(com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate value) {
            this.value = value;
            // Returning null for a null delegate lets the caller install no listener at all,
            // rather than one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, forwarding save-button clicks to
     * onResetPasswordClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate value;
        public OnClickListenerImpl1 setValue(com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetPasswordClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): delegate
        flag 2 (0x4L): viewModel.currentPasswordLabel
        flag 3 (0x8L): viewModel.currentPasswordError
        flag 4 (0x10L): viewModel.currentPasswordText
        flag 5 (0x20L): viewModel.currentPasswordFocusChangedListener
        flag 6 (0x40L): viewModel.newPasswordLabel
        flag 7 (0x80L): viewModel.newPasswordError
        flag 8 (0x100L): viewModel.newPasswordText
        flag 9 (0x200L): viewModel.newPasswordFocusChangedListener
        flag 10 (0x400L): viewModel.tooltipDisplayed
        flag 11 (0x800L): viewModel.resetButtonEnabled
        flag 12 (0x1000L): viewModel.resetButtonText
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.tooltipDisplayed ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.tooltipDisplayed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
