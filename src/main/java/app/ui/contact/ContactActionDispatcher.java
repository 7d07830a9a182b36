/*
 * Acts as a no-argument click handler that forwards a support action to the contact form view
 * model's actionHandler. The constructor used fixes the mode. The (view model, callback) form
 * sends OnCallSupportClick and then runs the callback. The (callback, view model) form runs the
 * callback first and sends its result as the extras of OnEmailSupportClick.
 */
package app.ui.contact;

import com.zenvinix.mobile.cedarfair.core.ui.contact.ContactFormViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ContactActionDispatcher implements Function0 {

    public final int mode;

    public final ContactFormViewModel viewModel;

    public final Function0 callback;

    public ContactActionDispatcher(ContactFormViewModel contactFormViewModel, Function0 contextHolder) {
        this.mode = 0;
        this.viewModel = contactFormViewModel;
        this.callback = contextHolder;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Function0 contextHolder = this.callback;
        ContactFormViewModel contactFormViewModel = this.viewModel;
        switch (mode) {
            case 0:
                contactFormViewModel.actionHandler.invoke(OnCallSupportClick.INSTANCE);
                contextHolder.invoke();
                return Unit.INSTANCE;
            default:
                // the callback supplies the extras for the e-mail
                List list = (List) contextHolder.invoke();
                // A callback result that is not a List fails the cast above, and a null result is
                // refused by OnEmailSupportClick's null check.
                contactFormViewModel.actionHandler.invoke(new OnEmailSupportClick(list));
                return Unit.INSTANCE;
        }
    }

    public ContactActionDispatcher(Function0 contextHolder, ContactFormViewModel contactFormViewModel) {
        this.mode = 1;
        this.callback = contextHolder;
        this.viewModel = contactFormViewModel;
    }
}
