/*
 * Binds a verification code entry layout: a FrameLayout root containing a Material TextInputLayout
 * and a TextInputEditText. Callers inflate it, optionally into a parent, and the root goes to
 * bind. bind looks up the edit text, then the input layout, by id, and throws a
 * NullPointerException naming whichever is missing first. Otherwise it casts the root to
 * FrameLayout.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;

public final class Te2UserViewAccountVerificationCodeEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so it is the one reported when both children are missing.
   */
  @NonNull
  public final TextInputEditText accountVerificationCodeEditText;

  /**
   * bind checks only that a TextInputLayout with this id exists under the root, not how it is
   * nested relative to the edit text.
   */
  @NonNull
  public final TextInputLayout accountVerificationCodeTextInputLayout;

  private Te2UserViewAccountVerificationCodeEntryBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText accountVerificationCodeEditText,
      @NonNull TextInputLayout accountVerificationCodeTextInputLayout) {
    this.rootView = rootView;
    this.accountVerificationCodeEditText = accountVerificationCodeEditText;
    this.accountVerificationCodeTextInputLayout = accountVerificationCodeTextInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserViewAccountVerificationCodeEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root has no container-derived layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserViewAccountVerificationCodeEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root from parent's params while returning the root
    // itself; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.te2_user_view_account_verification_code_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserViewAccountVerificationCodeEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.accountVerificationCodeEditText;
      TextInputEditText accountVerificationCodeEditText = rootView.findViewById(id);
      if (accountVerificationCodeEditText == null) {
        break missingId;
      }

      id = R.id.accountVerificationCodeTextInputLayout;
      TextInputLayout accountVerificationCodeTextInputLayout = rootView.findViewById(id);
      if (accountVerificationCodeTextInputLayout == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type.
      return new Te2UserViewAccountVerificationCodeEntryBinding((FrameLayout) rootView,
          accountVerificationCodeEditText, accountVerificationCodeTextInputLayout);
    }
    // If the edit text were absent, id would still equal R.id.accountVerificationCodeEditText
    // here, and the message would end with that entry's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
