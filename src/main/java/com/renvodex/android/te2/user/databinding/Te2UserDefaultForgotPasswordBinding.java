/*
 * Holds typed references to the default forgot-password layout under its RelativeLayout root: an
 * email TextInputEditText inside its TextInputLayout, title and message texts, a submit button and
 * a toolbar. inflate creates the te2_user_default_forgot_password hierarchy and hands it to bind.
 * bind finds each view by id in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws NullPointerException with the resource name of the first view it could not
 * find.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;

public final class Te2UserDefaultForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView forgotPasswordMessage;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final Toolbar toolbar;

  private Te2UserDefaultForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailInput, @NonNull TextView forgotPasswordMessage,
      @NonNull TextView forgotPasswordTitle, @NonNull Button submit,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.forgotPasswordMessage = forgotPasswordMessage;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.submit = submit;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserDefaultForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserDefaultForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that root is the layout's own RelativeLayout; when
    // attachToParent is true it is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.te2_user_default_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserDefaultForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several views are absent: email_input is
    // checked first and toolbar last.
    missingId: {
      id = R.id.email_input;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_message;
      TextView forgotPasswordMessage = rootView.findViewById(id);
      if (forgotPasswordMessage == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = rootView.findViewById(id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email;
      TextInputLayout textInputLayoutEmail = rootView.findViewById(id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout; calling bind on another
      // view type throws ClassCastException.
      return new Te2UserDefaultForgotPasswordBinding((RelativeLayout) rootView, emailInput,
          forgotPasswordMessage, forgotPasswordTitle, submit, textInputLayoutEmail, toolbar);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
