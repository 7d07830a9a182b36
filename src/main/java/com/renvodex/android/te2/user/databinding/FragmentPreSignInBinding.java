/*
 * Binds the pre-sign-in screen, a NestedScrollView root holding heading and subtitle texts, a
 * RecyclerView, sign-in and sign-up buttons, and a ViewStub for social sign-in. Both inflate
 * overloads pass the inflated root into bind, which looks up the six children by id in a fixed
 * order. bind either returns a binding with all of them or throws naming the first id it could not
 * find.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class FragmentPreSignInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final RecyclerView pluginRecyclerViewSignIn;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  /**
   * Holds the stub as found at bind time; the field is final, so it keeps pointing at the stub
   * even after the stub is inflated and replaced in the hierarchy.
   */
  @NonNull
  public final ViewStub socialSignInViewStub;

  @NonNull
  public final TextView subtitleTextView;

  private FragmentPreSignInBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView headingTextView, @NonNull RecyclerView pluginRecyclerViewSignIn,
      @NonNull Button signInButton, @NonNull Button signUpButton,
      @NonNull ViewStub socialSignInViewStub, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.headingTextView = headingTextView;
    this.pluginRecyclerViewSignIn = pluginRecyclerViewSignIn;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.socialSignInViewStub = socialSignInViewStub;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the NestedScrollView itself, which bind casts; a parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pre_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreSignInBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.heading_text_view;
      TextView headingTextView = rootView.findViewById(id);
      if (headingTextView == null) {
        break missingId;
      }

      id = R.id.plugin_recycler_view_sign_in;
      RecyclerView pluginRecyclerViewSignIn = rootView.findViewById(id);
      if (pluginRecyclerViewSignIn == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      // The stub must still be in the tree when this lookup runs, because inflating a ViewStub
      // removes it from its parent; bind therefore has to run before the stub is inflated.
      id = R.id.socialSignInViewStub;
      ViewStub socialSignInViewStub = rootView.findViewById(id);
      if (socialSignInViewStub == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // A root other than NestedScrollView throws ClassCastException here, after all six lookups
      // have succeeded.
      return new FragmentPreSignInBinding((NestedScrollView) rootView, headingTextView,
          pluginRecyclerViewSignIn, signInButton, signUpButton, socialSignInViewStub,
          subtitleTextView);
    }
    // For example, a layout lacking only the stub passes the first four checks and reports
    // <package>:id/socialSignInViewStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
