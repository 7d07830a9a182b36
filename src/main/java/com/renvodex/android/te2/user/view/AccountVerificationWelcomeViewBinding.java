/*
 * Binds the welcome step of account verification: it shows the user's email in the inflated middle
 * section and makes the submit button request a verification email. The resend button and footer
 * message are hidden, and INVISIBLE keeps the space they take in the layout.
 */
package com.renvodex.android.te2.user.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.viewmodel.AccountVerificationWelcomeViewModel;
import com.renvodex.te2.core.util.Views;

public class AccountVerificationWelcomeViewBinding
        extends AccountVerificationViewBinding<AccountVerificationWelcomeViewModel, AccountVerificationWelcomeViewBinding.Presenter> {

    public interface Presenter extends AccountVerificationViewBinding.Presenter {
    }

    public AccountVerificationWelcomeViewBinding(View itemView, AccountVerificationWelcomeViewModel viewModel, Presenter presenter) {
        super(itemView, viewModel, presenter);

        // Hide the resend email button for this particular view
        View resendEmailTextView = Views.findView(itemView, R.id.accountVerificationResendEmailButton);
        resendEmailTextView.setVisibility(View.INVISIBLE);

        View footerMessage = Views.findView(itemView, R.id.accountVerificationFooterMessage);
        footerMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBindViewStub(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.te2_user_view_account_verification_email);
        View view = viewStub.inflate();

        TextView emailTextView = Views.findView(view, R.id.accountVerificationEmailTextView);
        // getViewModel() already works here because the base constructor stores the view model
        // before it calls onBindViewStub.
        emailTextView.setText(getViewModel().getEmail());
    }

    @Override
    protected void onSubmitPressed() {
        getPresenter().onRequestSendEmail();
    }
}
