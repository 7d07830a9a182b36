/*
 * Wraps a one-view layout whose root is itself a CustomButton, so getRoot and itemButton are the
 * same object. Both inflate overloads create the view and hand it to bind, which only rejects a
 * null root and casts it.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomButton;

public final class Te2UserItemButtonBinding implements ViewBinding {
  @NonNull
  private final CustomButton rootView;

  @NonNull
  public final CustomButton itemButton;

  /**
   * When built by bind, both arguments are the same CustomButton instance.
   */
  private Te2UserItemButtonBinding(@NonNull CustomButton rootView,
      @NonNull CustomButton itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public CustomButton getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still gives the root layout params from that parent, but the
    // inflated root is returned instead of the parent; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.te2_user_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserItemButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a CustomButton.
    CustomButton itemButton = (CustomButton) rootView;

    return new Te2UserItemButtonBinding((CustomButton) rootView, itemButton);
  }
}
