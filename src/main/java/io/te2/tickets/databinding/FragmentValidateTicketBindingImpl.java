/*
 * Keeps the validate-ticket views in step with four LiveData values of a ValidateTicketViewModel:
 * error text, an error flag, a scanning-enabled flag and a loading flag. Each source owns one bit
 * in mDirtyFlags, plus one bit for replacing the model and one for a full refresh. Setters and
 * change callbacks set bits under the object lock and call requestRebind; executeBindings later
 * takes and clears the bits and refreshes only the views whose inputs are marked. While
 * evaluating, it also re-registers the LiveData observers, so a new model's values are watched
 * from then on.
 */
package io.te2.tickets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.te2.tickets.BR;
import io.te2.tickets.R;

public class FragmentValidateTicketBindingImpl extends FragmentValidateTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and land in slots 9 to 15 of the bindings array; the
        // bound views in slots 0 to 8 have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorImage, 9);
        sViewsWithIds.put(R.id.scan_barcode_button, 10);
        sViewsWithIds.put(R.id.ticket_barcode_edit_text, 11);
        sViewsWithIds.put(R.id.validate_ticket_button, 12);
        sViewsWithIds.put(R.id.grayBackground, 13);
        sViewsWithIds.put(R.id.progress_text, 14);
        sViewsWithIds.put(R.id.progressBar2, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView in slot 2 that shows the error text; it has no public field, so executeBindings
     * is the only place in this class that writes it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentValidateTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array from the root view, placing id-mapped views at the
        // slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentValidateTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange and updateLiveDataRegistration; each slot is cast to the view type the
        // parent constructor declares, so a layout that changes a view's type fails here with
        // ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.Button) bindings[12]
            );
        // The bound views carried tags so mapBindings could find them; those tags are reset to
        // null once the references are held.
        this.errorLayout.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.scanningDisabledFooter.setTag(null);
        this.scanningDisabledInstructions.setTag(null);
        this.scanningEnabledFooter.setTag(null);
        this.scanningEnabledInstructions.setTag(null);
        this.scanningEnabledLinearLayout.setTag(null);
        // Stores this binding on the root view; invalidateAll then forces the first evaluation of
        // every expression.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask executeBindings tests, so
                // all views are rewritten on the next pass; assigning rather than OR-ing also
                // replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a change that has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave the binding untouched and return false.
        boolean variableSet = true;
        if (BR.validateTicketViewModel == variableId) {
            // The cast throws ClassCastException if variable is some other type; null passes
            // through.
            setValidateTicketViewModel((io.te2.tickets.validation.ValidateTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValidateTicketViewModel(@Nullable io.te2.tickets.validation.ValidateTicketViewModel ValidateTicketViewModel) {
        this.mValidateTicketViewModel = ValidateTicketViewModel;
        synchronized(this) {
            // 0x10 marks the model itself as replaced; every section of executeBindings tests it,
            // so all four LiveData are fetched again from the new model and their observers are
            // moved.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.validateTicketViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData reports a change; localFieldId is the slot given to
        // updateLiveDataRegistration (0 error text, 1 error flag, 2 scanning flag, 3 loading
        // flag), and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeValidateTicketViewModelErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValidateTicketViewModelHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeValidateTicketViewModelIsScanningEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeValidateTicketViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValidateTicketViewModelErrorText(androidx.lifecycle.LiveData<java.lang.String> ValidateTicketViewModelErrorText, int fieldId) {
        // LiveData changes arrive with BR._all; for example, a new error text sets 0x1, which
        // inside executeBindings matches only the 0x31 mask and rewrites only the error TextView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidateTicketViewModelHasError(androidx.lifecycle.LiveData<java.lang.Boolean> ValidateTicketViewModelHasError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds the 0x32 mask, which governs errorLayout visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidateTicketViewModelIsScanningEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ValidateTicketViewModelIsScanningEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 feeds the 0x34 mask, which covers all five scanning views.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidateTicketViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ValidateTicketViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 feeds the 0x38 mask, which governs loadingContainer visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands while views are
        // being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean validateTicketViewModelIsScanningEnabledGetValue = null;
        boolean validateTicketViewModelIsScanningEnabledSafeUnbox = false;
        java.lang.String validateTicketViewModelErrorTextGetValue = null;
        // A null model leaves every LiveData and value null, and safeUnbox turns a null Boolean
        // into false. The error and loading views and the enabled scanning views then go GONE, the
        // disabled scanning views show, and the error text is set to null.
        io.te2.tickets.validation.ValidateTicketViewModel validateTicketViewModel = mValidateTicketViewModel;
        int scanningEnabledVisibility = 0;
        int errorLayoutVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> validateTicketViewModelErrorText = null;
        int scanningDisabledVisibility = 0;
        java.lang.Boolean validateTicketViewModelHasErrorGetValue = null;
        boolean validateTicketViewModelHasErrorSafeUnbox = false;
        java.lang.Boolean validateTicketViewModelIsLoadingGetValue = null;
        boolean validateTicketViewModelIsLoadingSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> validateTicketViewModelIsScanningEnabled = null;
        int loadingContainerVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> validateTicketViewModelHasError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> validateTicketViewModelIsLoading = null;

        // 0x3f is the union of all six bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (validateTicketViewModel != null) {
                        // read validateTicketViewModel.errorText
                        validateTicketViewModelErrorText = validateTicketViewModel.getErrorText();
                    }
                    // Called even when the LiveData is null, so an observer left from a previous
                    // model is dropped; slot 0 must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, validateTicketViewModelErrorText);


                    if (validateTicketViewModelErrorText != null) {
                        // read validateTicketViewModel.errorText.getValue()
                        validateTicketViewModelErrorTextGetValue = validateTicketViewModelErrorText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (validateTicketViewModel != null) {
                        // read validateTicketViewModel.hasError
                        validateTicketViewModelHasError = validateTicketViewModel.getHasError();
                    }
                    updateLiveDataRegistration(1, validateTicketViewModelHasError);


                    if (validateTicketViewModelHasError != null) {
                        // read validateTicketViewModel.hasError.getValue()
                        validateTicketViewModelHasErrorGetValue = validateTicketViewModelHasError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelHasError.getValue())
                    validateTicketViewModelHasErrorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelHasErrorGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(validateTicketViewModelHasErrorSafeUnbox) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelHasError.getValue()) ? View.VISIBLE : View.GONE
                    errorLayoutVisibility = ((validateTicketViewModelHasErrorSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs when the scanning flag, the model or a full refresh is dirty; one Boolean
            // drives two opposite visibilities, so true gives VISIBLE to the enabled views and
            // GONE to the disabled ones.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (validateTicketViewModel != null) {
                        // read validateTicketViewModel.isScanningEnabled
                        validateTicketViewModelIsScanningEnabled = validateTicketViewModel.isScanningEnabled();
                    }
                    updateLiveDataRegistration(2, validateTicketViewModelIsScanningEnabled);


                    if (validateTicketViewModelIsScanningEnabled != null) {
                        // read validateTicketViewModel.isScanningEnabled.getValue()
                        validateTicketViewModelIsScanningEnabledGetValue = validateTicketViewModelIsScanningEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsScanningEnabled.getValue())
                    validateTicketViewModelIsScanningEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsScanningEnabledGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(validateTicketViewModelIsScanningEnabledSafeUnbox) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsScanningEnabled.getValue()) ? View.GONE : View.VISIBLE
                    scanningDisabledVisibility = ((validateTicketViewModelIsScanningEnabledSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsScanningEnabled.getValue()) ? View.VISIBLE : View.GONE
                    scanningEnabledVisibility = ((validateTicketViewModelIsScanningEnabledSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (validateTicketViewModel != null) {
                        // read validateTicketViewModel.isLoading
                        validateTicketViewModelIsLoading = validateTicketViewModel.isLoading();
                    }
                    // Slot 3 ties this LiveData to case 3 in onFieldChange, so its changes set bit
                    // 0x8.
                    updateLiveDataRegistration(3, validateTicketViewModelIsLoading);


                    if (validateTicketViewModelIsLoading != null) {
                        // read validateTicketViewModel.isLoading.getValue()
                        validateTicketViewModelIsLoadingGetValue = validateTicketViewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsLoading.getValue())
                    validateTicketViewModelIsLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsLoadingGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(validateTicketViewModelIsLoadingSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(validateTicketViewModelIsLoading.getValue()) ? View.VISIBLE : View.GONE
                    loadingContainerVisibility = ((validateTicketViewModelIsLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only under dirty masks, reusing the values computed above; a
        // visibility left at its initial 0 is never written, because its computing section and
        // this write share the same mask.
        if ((dirtyFlags & 0x32L) != 0) {

            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, validateTicketViewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The disabled footer and instructions and the three enabled views always take
            // opposite visibilities, since both values come from the same unboxed flag.
            this.scanningDisabledFooter.setVisibility(scanningDisabledVisibility);
            this.scanningDisabledInstructions.setVisibility(scanningDisabledVisibility);
            this.scanningEnabledFooter.setVisibility(scanningEnabledVisibility);
            this.scanningEnabledInstructions.setVisibility(scanningEnabledVisibility);
            this.scanningEnabledLinearLayout.setVisibility(scanningEnabledVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
