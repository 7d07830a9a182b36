/*
 * Binds a layout whose whole content is one LoginButton, so the binding has no child fields and
 * getRoot returns that button. bind checks only for null before casting.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.renvodex.android.te2.user.R;

public final class FragmentFacebookLoginBinding implements ViewBinding {
  @NonNull
  private final LoginButton rootView;

  private FragmentFacebookLoginBinding(@NonNull LoginButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoginButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebookLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the LoginButton itself because attachToRoot is false; attaching, if asked for,
    // follows.
    View root = inflater.inflate(R.layout.fragment_facebook_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebookLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a LoginButton.
    return new FragmentFacebookLoginBinding((LoginButton) rootView);
  }
}
