/*
 * Binds the code-entry step of account verification. The base constructor fills the shared title
 * and description, inflates the middle section through onBindViewStub and wires the submit button.
 * This constructor then disables submit and fills the email footer. Typed text is copied into the
 * view model on every change. The keyboard Done action and the submit button both read the code
 * from there and pass it to onSendCodePressed.
 */
package com.renvodex.android.te2.user.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.viewmodel.AccountVerificationCodeEntryViewModel;
import com.renvodex.te2.core.common.SimpleTextWatcher;
import com.renvodex.te2.core.util.Views;

public class AccountVerificationCodeEntryViewBinding
        extends AccountVerificationViewBinding<AccountVerificationCodeEntryViewModel, AccountVerificationCodeEntryViewBinding.Presenter> {

    public interface Presenter extends AccountVerificationViewBinding.Presenter {
        void onSendCodePressed(String accountCode);
    }

    public AccountVerificationCodeEntryViewBinding(View itemView, AccountVerificationCodeEntryViewModel viewModel, Presenter presenter) {
        super(itemView, viewModel, presenter);
        // Submit starts disabled because the code field starts empty; the text watcher turns it on
        // once at least one character is typed.
        getSubmitButton().setEnabled(false);

        TextView emailTextView = Views.findView(itemView, R.id.accountVerificationFooterEmailTextView);
        emailTextView.setText(viewModel.getEmail());
        Views.findView(itemView, R.id.accountVerificationResendEmailButton).setOnClickListener(v -> getPresenter().onRequestSendEmail());
    }

    @Override
    protected void onBindViewStub(ViewStub viewStub) {
        // This runs inside the base constructor, before the submit button field is assigned, so
        // getSubmitButton() is only called from listeners that fire later.
        viewStub.setLayoutResource(R.layout.te2_user_view_account_verification_code_entry);
        View view = viewStub.inflate();

        final EditText codeEditText = Views.findView(view, R.id.accountVerificationCodeEditText);

        codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                getSubmitButton().setEnabled(!code.isEmpty());
                getViewModel().setVerificationCode(code);
            }
        });

        codeEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The code comes from the view model, which the watcher keeps equal to the field's
            // text, so this path and the submit path send the same value.
            String code = getViewModel().getVerificationCode();
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(code)) {
                getPresenter().onSendCodePressed(code);
                return true;
            }
            // Returning false for other actions, or for an empty code, leaves them to the default
            // editor handling.
            return false;
        });
    }

    @Override
    protected void onSubmitPressed() {
        // The button is enabled only while the code is non-empty, so an empty code does not
        // normally reach the presenter from here.
        getPresenter().onSendCodePressed(getViewModel().getVerificationCode());
    }
}
