/*
 * Wraps the sign-in screen's layout so callers reach its fourteen views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. It resolves every view by
 * ID once and throws on the first one it cannot find, so an instance exists only when all fourteen
 * were found. Every field is final and is set only by the private constructor.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomButton;
import com.renvodex.te2.core.view.CustomTextView;

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * LinearLayout, so the layout's root must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView accessibilityComplianceTextView;

  @NonNull
  public final CustomTextView disclaimerTextView;

  /**
   * Holds the stub object itself, not what it may later inflate. Once the stub is inflated it
   * leaves the tree, but this field still refers to the stub.
   */
  @NonNull
  public final ViewStubCompat enterAsGuestViewStub;

  @NonNull
  public final CustomTextView errorTextView;

  @NonNull
  public final CustomButton forgotPasswordButton;

  @NonNull
  public final CustomButton signInButton;

  @NonNull
  public final TextInputEditText signInEmailEditText;

  @NonNull
  public final TextInputEditText signInPasswordEditText;

  /**
   * Kept apart from signInPasswordEditText because the layout wrapper and the edit text inside it
   * are separate views with separate IDs, and both must be present.
   */
  @NonNull
  public final TextInputLayout signInPasswordTextInputLayout;

  @NonNull
  public final ScrollView signInScrollContainer;

  @NonNull
  public final Toolbar signInToolbar;

  @NonNull
  public final CustomButton signUpButton;

  @NonNull
  public final CustomTextView textViewHeader;

  @NonNull
  public final CustomTextView textViewSubtitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has returned a
   * non-null view. It stores references and does no checks of its own.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView accessibilityComplianceTextView,
      @NonNull CustomTextView disclaimerTextView, @NonNull ViewStubCompat enterAsGuestViewStub,
      @NonNull CustomTextView errorTextView, @NonNull CustomButton forgotPasswordButton,
      @NonNull CustomButton signInButton, @NonNull TextInputEditText signInEmailEditText,
      @NonNull TextInputEditText signInPasswordEditText,
      @NonNull TextInputLayout signInPasswordTextInputLayout,
      @NonNull ScrollView signInScrollContainer, @NonNull Toolbar signInToolbar,
      @NonNull CustomButton signUpButton, @NonNull CustomTextView textViewHeader,
      @NonNull CustomTextView textViewSubtitle) {
    this.rootView = rootView;
    this.accessibilityComplianceTextView = accessibilityComplianceTextView;
    this.disclaimerTextView = disclaimerTextView;
    this.enterAsGuestViewStub = enterAsGuestViewStub;
    this.errorTextView = errorTextView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.signInButton = signInButton;
    this.signInEmailEditText = signInEmailEditText;
    this.signInPasswordEditText = signInPasswordEditText;
    this.signInPasswordTextInputLayout = signInPasswordTextInputLayout;
    this.signInScrollContainer = signInScrollContainer;
    this.signInToolbar = signInToolbar;
    this.signUpButton = signUpButton;
    this.textViewHeader = textViewHeader;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form. With a null parent and no attaching, the inflated root gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false. The parent only supplies layout params here.
   * Attaching, when requested, is a separate addView call, so bind always receives the layout's
   * own root rather than the parent. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so nesting depth does not matter, only
   * that each ID appears. A view found under an ID but of another type fails with
   * ClassCastException when it is assigned.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed check uses the labeled break to skip the constructor call while id still holds
    // the ID that failed. One error path then serves all fourteen lookups. The lookups run in a
    // fixed order, so if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.accessibility_compliance_text_view;
      CustomTextView accessibilityComplianceTextView = rootView.findViewById(id);
      if (accessibilityComplianceTextView == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_view;
      CustomTextView disclaimerTextView = rootView.findViewById(id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.enter_as_guest_view_stub;
      ViewStubCompat enterAsGuestViewStub = rootView.findViewById(id);
      if (enterAsGuestViewStub == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      CustomTextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      CustomButton forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      CustomButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_email_edit_text;
      TextInputEditText signInEmailEditText = rootView.findViewById(id);
      if (signInEmailEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_password_edit_text;
      TextInputEditText signInPasswordEditText = rootView.findViewById(id);
      if (signInPasswordEditText == null) {
        break missingId;
      }

      id = R.id.sign_in_password_text_input_layout;
      TextInputLayout signInPasswordTextInputLayout = rootView.findViewById(id);
      if (signInPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.signInScrollContainer;
      ScrollView signInScrollContainer = rootView.findViewById(id);
      if (signInScrollContainer == null) {
        break missingId;
      }

      id = R.id.sign_in_toolbar;
      Toolbar signInToolbar = rootView.findViewById(id);
      if (signInToolbar == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      CustomButton signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      CustomTextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      CustomTextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. This is also where a root that is not a
      // LinearLayout fails, with ClassCastException.
      return new FragmentSignInBinding((LinearLayout) rootView, accessibilityComplianceTextView,
          disclaimerTextView, enterAsGuestViewStub, errorTextView, forgotPasswordButton,
          signInButton, signInEmailEditText, signInPasswordEditText, signInPasswordTextInputLayout,
          signInScrollContainer, signInToolbar, signUpButton, textViewHeader, textViewSubtitle);
    }
    // Turns the numeric ID into its resource name so the message is readable. For example, if the
    // sign-up button is the first view missing, the name ends in id/sign_up_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, because every public field is marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
