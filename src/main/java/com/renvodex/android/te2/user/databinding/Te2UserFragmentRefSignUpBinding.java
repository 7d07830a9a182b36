/*
 * Binds the view tree of te2_user_fragment_ref_sign_up to typed final fields. The path runs
 * through inflate, which builds the tree, then bind, which resolves each child, then the private
 * constructor, which stores them. Unlike the other fields, linearLayout2 is never searched for: it
 * is the root itself cast to ConstraintLayout, so it and getRoot() return the same object. Several
 * fields use project form types such as FormEditText, FormCheckBox and
 * FormPasswordTextInputLayout, and the views under those ids must be instances of them. Any
 * missing id makes bind throw a NullPointerException that names it.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.view.FormPasswordTextInputLayout;
import com.renvodex.android.te2.user.view.PasswordTooltipView;
import com.renvodex.te2.core.form.FormCheckBox;
import com.renvodex.te2.core.form.FormEditText;
import com.renvodex.te2.core.form.FormLinearLayout;

/**
 * Provides access to all views in te2_user_fragment_ref_sign_up.
 */
@SuppressWarnings("unused")
public final class Te2UserFragmentRefSignUpBinding implements ViewBinding {
  /**
   * The same object as linearLayout2, since both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView basicHeaderFieldTextView;

  /**
   * The view at this id must be a FormCheckBox, not merely any CheckBox, or the assignment in bind
   * fails.
   */
  @NonNull
  public final FormCheckBox dealsAndCouponsCheckbox;

  @NonNull
  public final TextInputEditText dobTextInputEditText;

  @NonNull
  public final TextInputLayout dobTextInputLayout;

  @NonNull
  public final FormEditText emailEditText;

  @NonNull
  public final FormEditText firstNameEditText;

  @NonNull
  public final FormEditText lastNameEditText;

  /**
   * Not a separate child. bind stores the root view here, so this alias and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final FormEditText passwordEditText;

  /**
   * Found independently of passwordEditText. bind does not confirm that the edit text sits inside
   * this layout.
   */
  @NonNull
  public final FormPasswordTextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputEditText phoneTextInputEditText;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormLinearLayout signUpForm;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind only looks this up by id and does not connect it to the password fields.
   */
  @NonNull
  public final PasswordTooltipView tooltip;

  /**
   * Private, so construction goes through bind, which supplies only non-null views. The
   * constructor just copies each argument into its field.
   */
  private Te2UserFragmentRefSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView basicHeaderFieldTextView, @NonNull FormCheckBox dealsAndCouponsCheckbox,
      @NonNull TextInputEditText dobTextInputEditText,
      @NonNull TextInputLayout dobTextInputLayout, @NonNull FormEditText emailEditText,
      @NonNull FormEditText firstNameEditText, @NonNull FormEditText lastNameEditText,
      @NonNull ConstraintLayout linearLayout2, @NonNull FormEditText passwordEditText,
      @NonNull FormPasswordTextInputLayout passwordTextInputLayout,
      @NonNull TextInputEditText phoneTextInputEditText,
      @NonNull TextInputLayout phoneTextInputLayout, @NonNull ScrollView scrollView,
      @NonNull FormLinearLayout signUpForm, @NonNull Button submitButton,
      @NonNull TextView termsAndConditionsText, @NonNull Toolbar toolbar,
      @NonNull PasswordTooltipView tooltip) {
    this.rootView = rootView;
    this.basicHeaderFieldTextView = basicHeaderFieldTextView;
    this.dealsAndCouponsCheckbox = dealsAndCouponsCheckbox;
    this.dobTextInputEditText = dobTextInputEditText;
    this.dobTextInputLayout = dobTextInputLayout;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.linearLayout2 = linearLayout2;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.phoneTextInputEditText = phoneTextInputEditText;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.scrollView = scrollView;
    this.signUpForm = signUpForm;
    this.submitButton = submitButton;
    this.termsAndConditionsText = termsAndConditionsText;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserFragmentRefSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserFragmentRefSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not the parent, is returned and passed
    // to bind. A non-null parent still shapes the root's LayoutParams.
    @NonNull View root = inflater.inflate(R.layout.te2_user_fragment_ref_sign_up, parent, false);
    // A true flag with a null parent dereferences null here, so callers must pair the two
    // arguments.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  @NonNull
  public static Te2UserFragmentRefSignUpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Because id keeps the last id tried, the reported view is the first absent one in this order,
    // starting with basic_header_field_text_view.
    missingId: {
      // The snake_case ids basic_header_field_text_view and sign_up_form map to the camelCase
      // fields basicHeaderFieldTextView and signUpForm.
      id = R.id.basic_header_field_text_view;
      TextView basicHeaderFieldTextView = rootView.findViewById(id);
      if (basicHeaderFieldTextView == null) {
        break missingId;
      }

      id = R.id.dealsAndCouponsCheckbox;
      FormCheckBox dealsAndCouponsCheckbox = rootView.findViewById(id);
      if (dealsAndCouponsCheckbox == null) {
        break missingId;
      }

      id = R.id.dobTextInputEditText;
      TextInputEditText dobTextInputEditText = rootView.findViewById(id);
      if (dobTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dobTextInputLayout;
      TextInputLayout dobTextInputLayout = rootView.findViewById(id);
      if (dobTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      FormEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      FormEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      FormEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      // There is no lookup and no null check here. id still holds R.id.lastNameEditText, so
      // nothing at this step can be reported as missing. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before the password lookups run.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.passwordEditText;
      FormEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      FormPasswordTextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextInputEditText;
      TextInputEditText phoneTextInputEditText = rootView.findViewById(id);
      if (phoneTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneTextInputLayout;
      TextInputLayout phoneTextInputLayout = rootView.findViewById(id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_up_form;
      FormLinearLayout signUpForm = rootView.findViewById(id);
      if (signUpForm == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = rootView.findViewById(id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field is typed as the androidx.appcompat Toolbar, so a framework
      // android.widget.Toolbar at this id fails the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip;
      PasswordTooltipView tooltip = rootView.findViewById(id);
      if (tooltip == null) {
        break missingId;
      }

      // All lookups have passed by this point. The same root object is passed again, both as
      // rootView and inside linearLayout2.
      return new Te2UserFragmentRefSignUpBinding((ConstraintLayout) rootView,
          basicHeaderFieldTextView, dealsAndCouponsCheckbox, dobTextInputEditText,
          dobTextInputLayout, emailEditText, firstNameEditText, lastNameEditText, linearLayout2,
          passwordEditText, passwordTextInputLayout, phoneTextInputEditText, phoneTextInputLayout,
          scrollView, signUpForm, submitButton, termsAndConditionsText, toolbar, tooltip);
    }
    // Resolves the failing numeric id to its package:type/entry name, for example one ending in
    // id/submitButton. An id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
