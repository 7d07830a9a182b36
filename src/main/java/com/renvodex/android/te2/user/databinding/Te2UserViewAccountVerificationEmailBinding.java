/*
 * Binds a layout with a FrameLayout root and a single CustomTextView child. Both inflate overloads
 * lead to bind. bind finds the text view by id and throws a NullPointerException with its resource
 * name if absent. Otherwise it casts the root to FrameLayout.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class Te2UserViewAccountVerificationEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bind requires; a view of a different type under this id fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final CustomTextView accountVerificationEmailTextView;

  private Te2UserViewAccountVerificationEmailBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView accountVerificationEmailTextView) {
    this.rootView = rootView;
    this.accountVerificationEmailTextView = accountVerificationEmailTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserViewAccountVerificationEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserViewAccountVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root itself is returned; attachToParent true requires a non-null
    // parent for the add below.
    View root = inflater.inflate(R.layout.te2_user_view_account_verification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserViewAccountVerificationEmailBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break happens only when the text view is absent, and id then names
    // it.
    missingId: {
      id = R.id.accountVerificationEmailTextView;
      CustomTextView accountVerificationEmailTextView = rootView.findViewById(id);
      if (accountVerificationEmailTextView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another view type.
      return new Te2UserViewAccountVerificationEmailBinding((FrameLayout) rootView,
          accountVerificationEmailTextView);
    }
    // getResourceName expands the id into its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
