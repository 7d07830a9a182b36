/*
 * Connects an AddTicketViewModel.AddTicketObservable to the manual add-ticket form. The form's two
 * edit texts get text watchers and focus listeners from the model, and their input layouts show
 * its email and order-id error strings. Calls to setViewModel and change events from the observed
 * model set bits in mDirtyFlags. executeBindings later reads and clears those bits and updates
 * only the views that depend on them. The model is registered under local field id 0, so its
 * change events reach onFieldChange and are turned into bits there.
 */
package io.te2.tickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.te2.tickets.BR;
import io.te2.tickets.R;

public class FragmentAddManualTicketLegacyBindingImpl extends FragmentAddManualTicketLegacyBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to fixed slots 5 to 16 of the bindings array. Slots 0 to 4 (the root,
        // both input layouts and both edit texts) are not listed here and are located through
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_card, 5);
        sViewsWithIds.put(R.id.server_error_text_icon, 6);
        sViewsWithIds.put(R.id.server_error_text, 7);
        sViewsWithIds.put(R.id.instruction_text, 8);
        sViewsWithIds.put(R.id.verify_email_text, 9);
        sViewsWithIds.put(R.id.help, 10);
        sViewsWithIds.put(R.id.add_ticket_btn, 11);
        sViewsWithIds.put(R.id.footer_text, 12);
        sViewsWithIds.put(R.id.grayBackground, 13);
        sViewsWithIds.put(R.id.progress_text, 14);
        sViewsWithIds.put(R.id.progressBar2, 15);
        sViewsWithIds.put(R.id.loading_container, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddManualTicketLegacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one slot for each index 0 to 16 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddManualTicketLegacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding tracks, matching the single local
        // field id 0 used by setViewModel and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that were used to locate the tagged views, now that they are held in
        // fields.
        this.email.setTag(null);
        this.emailInputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderID.setTag(null);
        this.orderIdInputLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Forces a first full bind; without it the fields start with no listeners or errors until
        // the view model is set or changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit and is covered by every mask in executeBindings
                // (0x9, 0xd, 0xb), so the next pass refreshes the listeners and both error texts.
                // Assigning instead of OR-ing loses nothing, because 0x8 already covers every
                // other bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 from invalidateAll, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable ViewModel) {
        // Moves the change observer from any earlier model to this one under local field id 0; a
        // null model leaves nothing registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside every mask, so a new model refreshes the listeners and both
            // errors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only one registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable ViewModel, int fieldId) {
        // _all means the whole object changed, which is handled like a new view model. Returning
        // true asks the library to schedule a rebind, while an unrecognised property returns false
        // and triggers none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.orderIdNumberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emailError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the model is null, so the views then receive null listeners and a
        // null error, which clears any shown error text.
        java.lang.String viewModelEmailError = null;
        java.lang.String viewModelOrderIdNumberError = null;
        android.text.TextWatcher viewModelOrderIdNumberTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelEmailFocusListener = null;
        android.text.TextWatcher viewModelEmailTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelOrderIdNumberFocusListener = null;
        io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only emailError changed, dirtyFlags is 0x4. Then 0x4 & 0xd is nonzero,
            // so the email error is read. Both 0x4 & 0xb and 0x4 & 0x9 are zero, so the order-id
            // error and the listeners are not touched.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    viewModelOrderIdNumberTextWatcher = viewModel.getOrderIdNumberTextWatcher();
                    viewModelEmailFocusListener = viewModel.getEmailFocusListener();
                    viewModelOrderIdNumberFocusListener = viewModel.getOrderIdNumberFocusListener();
                    viewModelEmailTextWatcher = viewModel.getEmailTextWatcher();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelOrderIdNumberError = viewModel.getOrderIdNumberError();
                }
            }
        }
        // Listeners are attached again only for a new model or a full invalidation, never for an
        // error change alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.email.addTextChangedListener(viewModelEmailTextWatcher);
            this.email.setOnFocusChangeListener(viewModelEmailFocusListener);
            this.orderID.addTextChangedListener(viewModelOrderIdNumberTextWatcher);
            this.orderID.setOnFocusChangeListener(viewModelOrderIdNumberFocusListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.emailInputLayout.setError(viewModelEmailError);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.orderIdInputLayout.setError(viewModelOrderIdNumberError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.orderIdNumberError
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): null
    flag mapping end*/
}
