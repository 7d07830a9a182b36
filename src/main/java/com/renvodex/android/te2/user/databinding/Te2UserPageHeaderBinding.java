/*
 * Binds a page header layout: a CardView root with an edit-profile link TextView and a greeting
 * CustomTextView. Both inflate overloads funnel into bind. bind resolves the two children by id in
 * that order and throws a NullPointerException naming the first one missing. Otherwise it casts
 * the root to CardView.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class Te2UserPageHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a plain TextView, so any TextView subclass under this id satisfies bind.
   */
  @NonNull
  public final TextView overviewEditProfileLink;

  /**
   * findViewById's generic result is cast on assignment, so a view of another type under this id
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CustomTextView overviewGreetingText;

  private Te2UserPageHeaderBinding(@NonNull CardView rootView,
      @NonNull TextView overviewEditProfileLink,
      @NonNull CustomTextView overviewGreetingText) {
    this.rootView = rootView;
    this.overviewEditProfileLink = overviewEditProfileLink;
    this.overviewGreetingText = overviewGreetingText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CardView root, not parent, comes back; attachToParent true
    // needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.te2_user_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserPageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view; for example,
    // with only the link present, the message names overviewGreetingText.
    missingId: {
      id = R.id.overviewEditProfileLink;
      TextView overviewEditProfileLink = rootView.findViewById(id);
      if (overviewEditProfileLink == null) {
        break missingId;
      }

      id = R.id.overviewGreetingText;
      CustomTextView overviewGreetingText = rootView.findViewById(id);
      if (overviewGreetingText == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's root type is different.
      return new Te2UserPageHeaderBinding((CardView) rootView, overviewEditProfileLink,
          overviewGreetingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
