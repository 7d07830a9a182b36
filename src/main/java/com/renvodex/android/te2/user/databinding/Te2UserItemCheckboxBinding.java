/*
 * Wraps a one-view layout whose root is itself a CustomCheckBox, exposed both by getRoot and by
 * the dealsAndCouponsCheckbox field. The inflate overloads create the view and pass it to bind.
 * bind only checks for null and casts, since there are no child views to look up.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomCheckBox;

public final class Te2UserItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final CustomCheckBox rootView;

  @NonNull
  public final CustomCheckBox dealsAndCouponsCheckbox;

  /**
   * When built by bind, both arguments are the same CustomCheckBox instance.
   */
  private Te2UserItemCheckboxBinding(@NonNull CustomCheckBox rootView,
      @NonNull CustomCheckBox dealsAndCouponsCheckbox) {
    this.rootView = rootView;
    this.dealsAndCouponsCheckbox = dealsAndCouponsCheckbox;
  }

  @Override
  @NonNull
  public CustomCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; it
    // is added to parent below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.te2_user_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserItemCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CustomCheckBox.
    CustomCheckBox dealsAndCouponsCheckbox = (CustomCheckBox) rootView;

    return new Te2UserItemCheckboxBinding((CustomCheckBox) rootView, dealsAndCouponsCheckbox);
  }
}
