/*
 * Keeps the add-ticket form of fragment_add_manual_ticket in sync with an
 * AddTicketViewModel.AddTicketObservable. setViewModel and the observable's property callbacks,
 * through onFieldChange, only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits and updates just the views whose inputs changed. It wires text
 * watchers and focus listeners onto the three text fields, copies error strings into the input
 * layouts, and enables and fades the add button from the barcode, email and order id lengths.
 * mDirtyFlags is shared state guarded by synchronized(this).
 */
package io.te2.tickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.te2.tickets.BR;
import io.te2.tickets.R;

public class FragmentAddManualTicketBindingImpl extends FragmentAddManualTicketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 26 of the bindings array; slots 0 to 7 hold the root and the
        // seven views whose tags the constructor clears, which this table does not list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.top_card, 9);
        sViewsWithIds.put(R.id.server_error_text_icon, 10);
        sViewsWithIds.put(R.id.server_error_text, 11);
        sViewsWithIds.put(R.id.single_ticket_or_order_text, 12);
        sViewsWithIds.put(R.id.single_ticket_instruction_text, 13);
        sViewsWithIds.put(R.id.scanner_icon, 14);
        sViewsWithIds.put(R.id.scan_ticket_barcode_title, 15);
        sViewsWithIds.put(R.id.start_line, 16);
        sViewsWithIds.put(R.id.OR_text, 17);
        sViewsWithIds.put(R.id.end_line, 18);
        sViewsWithIds.put(R.id.instruction_text, 19);
        sViewsWithIds.put(R.id.verify_email_text, 20);
        sViewsWithIds.put(R.id.help, 21);
        sViewsWithIds.put(R.id.frameLayout, 22);
        sViewsWithIds.put(R.id.grayBackground, 23);
        sViewsWithIds.put(R.id.progress_text, 24);
        sViewsWithIds.put(R.id.progressBar2, 25);
        sViewsWithIds.put(R.id.loading_container, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddManualTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size, one slot for each index 0 to 26 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAddManualTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 1 matches the single observable, the view model, registered at local field id
        // 0; each bindings index is cast in the base constructor's parameter order, so reordering
        // either side would hand views to the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            );
        this.addTicketBtn.setTag(null);
        this.email.setTag(null);
        this.emailInputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderID.setTag(null);
        this.orderIdInputLayout.setTag(null);
        this.ticketBarcodeEditText.setTag(null);
        this.ticketBarcodeInputLayout.setTag(null);
        // Records this binding on the root view, so later lookups for that view find this
        // instance.
        setRootTag(root);
        // Forces the first full binding pass, so the views reflect the model before any property
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs flag 0x40; every mask tested in executeBindings includes
                // 0x40, so the next pass recomputes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; a value of another type throws
        // ClassCastException, while other ids return false and change nothing.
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
        // Moves the slot 0 property listener to the new model, so changes on the old one no longer
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every view mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable.
                return onChangeViewModel((io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable ViewModel, int fieldId) {
        // A change to all properties is treated like a new model.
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
        else if (fieldId == BR.barcodeNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.orderIDNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for other properties means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving during the pass set new
        // bits and schedule another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailError = null;
        float addTicketBtnAndroidAlphaAddTicketBtnEnabledFloat1Float05 = 0.0f;
        int viewModelBarcodeNumberLength = 0;
        java.lang.String viewModelBarcodeNumber = null;
        android.text.TextWatcher viewModelOrderIdNumberTextWatcher = null;
        java.lang.String viewModelOrderIdNumberError = null;
        android.view.View.OnFocusChangeListener viewModelBarcodeNumberFocusListener = null;
        int viewModelEmailLength = 0;
        java.lang.String viewModelEmail = null;
        boolean viewModelEmailLengthInt0 = false;
        android.text.TextWatcher viewModelEmailTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelEmailFocusListener = null;
        io.te2.tickets.addTickets.AddTicketViewModel.AddTicketObservable viewModel = mViewModel;
        android.text.TextWatcher viewModelBarcodeTextWatcher = null;
        boolean addTicketBtnEnabled = false;
        int viewModelOrderIDNumberLength = 0;
        java.lang.String viewModelOrderIDNumber = null;
        boolean viewModelOrderIDNumberLengthInt0 = false;
        boolean viewModelEmailLengthInt0ViewModelOrderIDNumberLengthInt0 = false;
        boolean viewModelBarcodeNumberLengthInt0 = false;
        android.view.View.OnFocusChangeListener viewModelOrderIdNumberFocusListener = null;

        // 0x7f covers flags 0 to 6, the bits that callbacks and invalidateAll can set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are fetched only for a new model or a full invalidation, not for single
            // property changes.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcodeTextWatcher
                        viewModelBarcodeTextWatcher = viewModel.getBarcodeTextWatcher();
                        // read viewModel.barcodeNumberFocusListener
                        viewModelBarcodeNumberFocusListener = viewModel.getBarcodeNumberFocusListener();
                        // read viewModel.emailFocusListener
                        viewModelEmailFocusListener = viewModel.getEmailFocusListener();
                        // read viewModel.orderIdNumberTextWatcher
                        viewModelOrderIdNumberTextWatcher = viewModel.getOrderIdNumberTextWatcher();
                        // read viewModel.orderIdNumberFocusListener
                        viewModelOrderIdNumberFocusListener = viewModel.getOrderIdNumberFocusListener();
                        // read viewModel.emailTextWatcher
                        viewModelEmailTextWatcher = viewModel.getEmailTextWatcher();
                    }


            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
            }
            // A null barcode counts as length 0; the result picks which derived bit is set, 0x400
            // when non-empty or 0x200 when empty.
            if ((dirtyFlags & 0x79L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcodeNumber
                        viewModelBarcodeNumber = viewModel.getBarcodeNumber();
                    }


                    // read viewModel.barcodeNumber.length()
                    viewModelBarcodeNumberLength = ((viewModelBarcodeNumber) != (null)) ? (viewModelBarcodeNumber.length()) : (0);
                    // read (viewModel.barcodeNumber) > (0)
                    viewModelBarcodeNumberLengthInt0 = (viewModelBarcodeNumberLength) > (0);
                if((dirtyFlags & 0x79L) != 0) {
                    if(viewModelBarcodeNumberLengthInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderIdNumberError
                        viewModelOrderIdNumberError = viewModel.getOrderIdNumberError();
                    }
            }
        }

            // Email is read only when the barcode is empty, because a non-empty barcode already
            // enables the button.
            if ((dirtyFlags & 0x200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }


                    // read viewModel.email.length()
                    viewModelEmailLength = ((viewModelEmail) != (null)) ? (viewModelEmail.length()) : (0);
                    // read (viewModel.email) > (0)
                    viewModelEmailLengthInt0 = (viewModelEmailLength) > (0);
                if((dirtyFlags & 0x200L) != 0) {
                    if(viewModelEmailLengthInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        // Order id is read only when the email is non-empty, short-circuiting the same way.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderIDNumber
                    viewModelOrderIDNumber = viewModel.getOrderIDNumber();
                }


                // read viewModel.orderIDNumber.length()
                viewModelOrderIDNumberLength = ((viewModelOrderIDNumber) != (null)) ? (viewModelOrderIDNumber.length()) : (0);
                // read (viewModel.orderIDNumber) > (0)
                viewModelOrderIDNumberLengthInt0 = (viewModelOrderIDNumberLength) > (0);
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // True only when both email and order id are non-empty; an empty email gives false
                // without using the order id.
                viewModelEmailLengthInt0ViewModelOrderIDNumberLengthInt0 = viewModelEmailLengthInt0 ? viewModelOrderIDNumberLengthInt0 : false;
        }
        if ((dirtyFlags & 0x79L) != 0) {

            addTicketBtnEnabled = viewModelBarcodeNumberLengthInt0 ? true : viewModelEmailLengthInt0ViewModelOrderIDNumberLengthInt0;
            if((dirtyFlags & 0x79L) != 0) {
                if(addTicketBtnEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            addTicketBtnAndroidAlphaAddTicketBtnEnabledFloat1Float05 = addTicketBtnEnabled ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x79L) != 0) {

            this.addTicketBtn.setEnabled(addTicketBtnEnabled);
            // View.setAlpha exists from API level 11, so older platforms get only the enabled
            // state.
            if(getBuildSdkInt() >= 11) {
                this.addTicketBtn.setAlpha(addTicketBtnAndroidAlphaAddTicketBtnEnabledFloat1Float05);
            }
        }
        // addTextChangedListener appends to each field's watcher list, while
        // setOnFocusChangeListener replaces the single focus listener.
        if ((dirtyFlags & 0x41L) != 0) {

            this.email.addTextChangedListener(viewModelEmailTextWatcher);
            this.email.setOnFocusChangeListener(viewModelEmailFocusListener);
            this.orderID.addTextChangedListener(viewModelOrderIdNumberTextWatcher);
            this.orderID.setOnFocusChangeListener(viewModelOrderIdNumberFocusListener);
            this.ticketBarcodeEditText.addTextChangedListener(viewModelBarcodeTextWatcher);
            this.ticketBarcodeEditText.setOnFocusChangeListener(viewModelBarcodeNumberFocusListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // A null error, including when the model is null, clears the layout's error text.
            this.emailInputLayout.setError(viewModelEmailError);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The order id error is shown on both the order id and barcode layouts.
            this.orderIdInputLayout.setError(viewModelOrderIdNumberError);
            this.ticketBarcodeInputLayout.setError(viewModelOrderIdNumberError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.orderIdNumberError
        flag 2 (0x4L): viewModel.emailError
        flag 3 (0x8L): viewModel.barcodeNumber
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.orderIDNumber
        flag 6 (0x40L): null (all)
        flag 7 (0x80L): (viewModel.email) > (0) is false
        flag 8 (0x100L): (viewModel.email) > (0) is true
        flag 9 (0x200L): (viewModel.barcodeNumber) > (0) is false
        flag 10 (0x400L): (viewModel.barcodeNumber) > (0) is true
        flag 11 (0x800L): addTicketBtn disabled
        flag 12 (0x1000L): addTicketBtn enabled
    flag mapping end*/
}
