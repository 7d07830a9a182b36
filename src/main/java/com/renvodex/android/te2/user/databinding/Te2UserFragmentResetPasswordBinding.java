/*
 * Holds typed references to the children of te2_user_fragment_reset_password. The path runs
 * through inflate, which creates the tree, then bind, which looks up all eleven children by id,
 * then the private constructor, which stores them. The root must be a RelativeLayout. The form
 * widgets use project types (FormEditText, FormTextInputLayout, FormSubmitButton, FormLinearLayout
 * and ValidationMessageView), so the layout must declare those classes at the matching ids. A
 * missing id makes bind throw a NullPointerException that names it.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.view.ValidationMessageView;
import com.renvodex.te2.core.form.FormEditText;
import com.renvodex.te2.core.form.FormLinearLayout;
import com.renvodex.te2.core.form.FormSubmitButton;
import com.renvodex.te2.core.form.FormTextInputLayout;
import com.renvodex.te2.core.view.CustomTextView;

/**
 * Provides access to all views in te2_user_fragment_reset_password.
 */
@SuppressWarnings("unused")
public final class Te2UserFragmentResetPasswordBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot and is the view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormSubmitButton forgotPasswordSaveButton;

  /**
   * The new-password edit text and its FormTextInputLayout are separate lookups. Nothing here
   * checks that they are nested.
   */
  @NonNull
  public final FormEditText newPasswordEditText;

  @NonNull
  public final FormTextInputLayout newPasswordTextInputLayout;

  /**
   * Must be a ValidationMessageView at R.id.passwordValidationMessageView. bind stores it without
   * linking it to either password field.
   */
  @NonNull
  public final ValidationMessageView passwordValidationMessageView;

  @NonNull
  public final FormLinearLayout resetPasswordFormLayout;

  @NonNull
  public final CustomTextView resetPasswordMessageTextView;

  @NonNull
  public final ScrollView resetPasswordScrollContainer;

  @NonNull
  public final CustomTextView resetPasswordTitleTextView;

  /**
   * The temporary-password pair mirrors the new-password pair: two independent lookups with no
   * check that they are nested.
   */
  @NonNull
  public final FormEditText temporaryPasswordEditText;

  @NonNull
  public final FormTextInputLayout temporaryPasswordTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance passes through bind's null checks. The constructor itself only
   * stores the references.
   */
  private Te2UserFragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSubmitButton forgotPasswordSaveButton,
      @NonNull FormEditText newPasswordEditText,
      @NonNull FormTextInputLayout newPasswordTextInputLayout,
      @NonNull ValidationMessageView passwordValidationMessageView,
      @NonNull FormLinearLayout resetPasswordFormLayout,
      @NonNull CustomTextView resetPasswordMessageTextView,
      @NonNull ScrollView resetPasswordScrollContainer,
      @NonNull CustomTextView resetPasswordTitleTextView,
      @NonNull FormEditText temporaryPasswordEditText,
      @NonNull FormTextInputLayout temporaryPasswordTextInputLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.forgotPasswordSaveButton = forgotPasswordSaveButton;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.passwordValidationMessageView = passwordValidationMessageView;
    this.resetPasswordFormLayout = resetPasswordFormLayout;
    this.resetPasswordMessageTextView = resetPasswordMessageTextView;
    this.resetPasswordScrollContainer = resetPasswordScrollContainer;
    this.resetPasswordTitleTextView = resetPasswordTitleTextView;
    this.temporaryPasswordEditText = temporaryPasswordEditText;
    this.temporaryPasswordTextInputLayout = temporaryPasswordTextInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root that bind expects. A
    // given parent still provides LayoutParams.
    @NonNull View root = inflater.inflate(R.layout.te2_user_fragment_reset_password, parent, false);
    // parent must be non-null when attachToParent is true, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static Te2UserFragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // Lookups run in field order, so the first absent id is the one reported, starting with
    // forgotPasswordSaveButton.
    missingId: {
      id = R.id.forgotPasswordSaveButton;
      // The assignment casts the found view to FormSubmitButton, so a plain Button at this id
      // throws ClassCastException rather than the missing-view error.
      FormSubmitButton forgotPasswordSaveButton = rootView.findViewById(id);
      if (forgotPasswordSaveButton == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      FormEditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      FormTextInputLayout newPasswordTextInputLayout = rootView.findViewById(id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordValidationMessageView;
      ValidationMessageView passwordValidationMessageView = rootView.findViewById(id);
      if (passwordValidationMessageView == null) {
        break missingId;
      }

      id = R.id.resetPasswordFormLayout;
      FormLinearLayout resetPasswordFormLayout = rootView.findViewById(id);
      if (resetPasswordFormLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordMessageTextView;
      CustomTextView resetPasswordMessageTextView = rootView.findViewById(id);
      if (resetPasswordMessageTextView == null) {
        break missingId;
      }

      id = R.id.resetPasswordScrollContainer;
      ScrollView resetPasswordScrollContainer = rootView.findViewById(id);
      if (resetPasswordScrollContainer == null) {
        break missingId;
      }

      id = R.id.resetPasswordTitleTextView;
      CustomTextView resetPasswordTitleTextView = rootView.findViewById(id);
      if (resetPasswordTitleTextView == null) {
        break missingId;
      }

      id = R.id.temporaryPasswordEditText;
      FormEditText temporaryPasswordEditText = rootView.findViewById(id);
      if (temporaryPasswordEditText == null) {
        break missingId;
      }

      id = R.id.temporaryPasswordTextInputLayout;
      FormTextInputLayout temporaryPasswordTextInputLayout = rootView.findViewById(id);
      if (temporaryPasswordTextInputLayout == null) {
        break missingId;
      }

      // The view at this id must be the androidx.appcompat Toolbar. A framework Toolbar would fail
      // the cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new Te2UserFragmentResetPasswordBinding((RelativeLayout) rootView,
          forgotPasswordSaveButton, newPasswordEditText, newPasswordTextInputLayout,
          passwordValidationMessageView, resetPasswordFormLayout, resetPasswordMessageTextView,
          resetPasswordScrollContainer, resetPasswordTitleTextView, temporaryPasswordEditText,
          temporaryPasswordTextInputLayout, toolbar);
    }
    // Maps the last id tried to a package:type/entry name, for example one ending in id/toolbar.
    // An id these resources do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
