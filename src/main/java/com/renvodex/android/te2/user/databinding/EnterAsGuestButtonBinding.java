/*
 * Wraps a layout whose single view is a CustomButton and exposes it both as the root and as
 * enterAsGuestButton. With no children to look up, bind only checks for null and casts.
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

public final class EnterAsGuestButtonBinding implements ViewBinding {
  @NonNull
  private final CustomButton rootView;

  @NonNull
  public final CustomButton enterAsGuestButton;

  private EnterAsGuestButtonBinding(@NonNull CustomButton rootView,
      @NonNull CustomButton enterAsGuestButton) {
    this.rootView = rootView;
    this.enterAsGuestButton = enterAsGuestButton;
  }

  @Override
  @NonNull
  public CustomButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterAsGuestButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterAsGuestButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_as_guest_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterAsGuestButtonBinding bind(@NonNull View rootView) {
    // The layout has no child ids to search, so this explicit null check is the only guard before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Same object as the root; a root that is not a CustomButton fails here with
    // ClassCastException.
    CustomButton enterAsGuestButton = (CustomButton) rootView;

    return new EnterAsGuestButtonBinding((CustomButton) rootView, enterAsGuestButton);
  }
}
