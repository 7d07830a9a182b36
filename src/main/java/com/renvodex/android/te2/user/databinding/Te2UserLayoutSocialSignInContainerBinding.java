/*
 * Binds a sign-in container layout: a LinearLayout root holding a divider label TextView and a
 * FrameLayout container. inflate creates the layout, optionally attaches it, and hands the root to
 * bind. bind resolves both children by id and returns a binding, or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class Te2UserLayoutSocialSignInContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dividerLabelTextView;

  /**
   * Only its presence and FrameLayout type are checked by bind; what goes inside it is left to
   * callers.
   */
  @NonNull
  public final FrameLayout facebookLoginContainer;

  private Te2UserLayoutSocialSignInContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dividerLabelTextView, @NonNull FrameLayout facebookLoginContainer) {
    this.rootView = rootView;
    this.dividerLabelTextView = dividerLabelTextView;
    this.facebookLoginContainer = facebookLoginContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserLayoutSocialSignInContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserLayoutSocialSignInContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand returns the new root rather than parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.te2_user_layout_social_sign_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserLayoutSocialSignInContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it naming the absent view; the divider
    // label is checked first, so it is reported when both are missing.
    missingId: {
      id = R.id.divider_label_text_view;
      TextView dividerLabelTextView = rootView.findViewById(id);
      if (dividerLabelTextView == null) {
        break missingId;
      }

      id = R.id.facebook_login_container;
      FrameLayout facebookLoginContainer = rootView.findViewById(id);
      if (facebookLoginContainer == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is some other type.
      return new Te2UserLayoutSocialSignInContainerBinding((LinearLayout) rootView,
          dividerLabelTextView, facebookLoginContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
