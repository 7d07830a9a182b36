/*
 * Binds the sign-in form layout, a LinearLayout root holding a toolbar, a title, email and
 * password fields with their input layouts, a form container, and sign-in, sign-up and
 * forgot-password controls. Both inflate overloads pass the inflated root to bind, which looks up
 * eleven children by id in a fixed order. bind builds the binding only if all of them are found.
 * The first absent id breaks out of the labeled block to a single error path, so a returned
 * instance never has a null field.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.view.PasswordTextInputLayout;
import com.renvodex.te2.core.form.FormEditText;
import com.renvodex.te2.core.form.FormLinearLayout;
import com.renvodex.te2.core.form.FormTextInputLayout;

public final class FragmentSignIn2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so bind accepts any TextView subtype under this id.
   */
  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final FormEditText signInEmailEditText;

  @NonNull
  public final FormTextInputLayout signInEmailTextInputLayout;

  /**
   * The form container is a FormLinearLayout, distinct from signInLayout and from the root; bind
   * looks up or casts each one separately.
   */
  @NonNull
  public final FormLinearLayout signInFormView;

  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final FormEditText signInPasswordEditText;

  /**
   * Typed as PasswordTextInputLayout, while the email field's layout is a FormTextInputLayout, so
   * each id must resolve to its own class.
   */
  @NonNull
  public final PasswordTextInputLayout signInPasswordTextInputLayout;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSignIn2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPasswordButton, @NonNull Button signInButton,
      @NonNull FormEditText signInEmailEditText,
      @NonNull FormTextInputLayout signInEmailTextInputLayout,
      @NonNull FormLinearLayout signInFormView, @NonNull LinearLayout signInLayout,
      @NonNull FormEditText signInPasswordEditText,
      @NonNull PasswordTextInputLayout signInPasswordTextInputLayout, @NonNull TextView signInTitle,
      @NonNull TextView signUpButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.signInButton = signInButton;
    this.signInEmailEditText = signInEmailEditText;
    this.signInEmailTextInputLayout = signInEmailTextInputLayout;
    this.signInFormView = signInFormView;
    this.signInLayout = signInLayout;
    this.signInPasswordEditText = signInPasswordEditText;
    this.signInPasswordTextInputLayout = signInPasswordTextInputLayout;
    this.signInTitle = signInTitle;
    this.signUpButton = signUpButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignIn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignIn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the sign-in layout's LinearLayout root, which
    // bind casts; attaching to the parent is a separate step below.
    View root = inflater.inflate(R.layout.fragment_sign_in_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignIn2Binding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.forgotPasswordButton;
      TextView forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_email_edit_text;
      // findViewById infers the target type, so a view here that is not a FormEditText throws
      // ClassCastException instead of reaching the null check.
      FormEditText signInEmailEditText = rootView.findViewById(id);
      if (signInEmailEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_email_text_input_layout;
      FormTextInputLayout signInEmailTextInputLayout = rootView.findViewById(id);
      if (signInEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_form_view;
      FormLinearLayout signInFormView = rootView.findViewById(id);
      if (signInFormView == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      LinearLayout signInLayout = rootView.findViewById(id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_password_edit_text;
      FormEditText signInPasswordEditText = rootView.findViewById(id);
      if (signInPasswordEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_password_text_input_layout;
      PasswordTextInputLayout signInPasswordTextInputLayout = rootView.findViewById(id);
      if (signInPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      TextView signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the root cast then throws ClassCastException
      // if the top-level view is not a LinearLayout.
      return new FragmentSignIn2Binding((LinearLayout) rootView, forgotPasswordButton, signInButton,
          signInEmailEditText, signInEmailTextInputLayout, signInFormView, signInLayout,
          signInPasswordEditText, signInPasswordTextInputLayout, signInTitle, signUpButton,
          toolbar);
    }
    // Lookups run in the order listed, so with both the email field and the toolbar missing, the
    // message names only <package>:id/sign_in_email_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
