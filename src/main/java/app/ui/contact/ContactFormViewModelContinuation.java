/*
 * Keeps the state of a suspended ContactFormViewModel.onEvent call so that it can be resumed:
 * result receives the resumption value and label holds the state flag.
 */
package app.ui.contact;

import com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactFormViewModelContinuation extends ContinuationImpl {

    public final ContactFormViewModel model;

    public ContactFormViewModel viewModel;

    public Object value;

    public Object result;

    public int label;

    public ContactFormViewModelContinuation(ContactFormViewModel contactFormViewModel, Continuation continuation) {
        super(continuation);
        this.model = contactFormViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters onEvent with this object as its continuation and a null event, so
        // the fields held here carry the call's state.
        return this.model.onEvent(null, this);
    }
}
