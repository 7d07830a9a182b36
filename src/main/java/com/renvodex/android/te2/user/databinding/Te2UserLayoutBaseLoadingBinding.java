/*
 * Binds a loading-frame layout whose FrameLayout root holds two FrameLayout children, content and
 * loadingContainer. Both inflate overloads end in bind. bind finds the children by id, stops at
 * the first one missing and throws with its resource name. Otherwise it casts the root to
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

import com.renvodex.android.te2.user.R;

public final class Te2UserLayoutBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Three distinct views when built by bind: the root and the two children it contains.
   */
  private Te2UserLayoutBaseLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.content = content;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserLayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserLayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here with false sets the root's layout params from parent without adding it, so
    // the next step adds it only on request; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.te2_user_layout_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserLayoutBaseLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content first, then loadingContainer, with id set before each. If only content
    // exists, the break leaves id at R.id.loadingContainer and the message names that entry.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new Te2UserLayoutBaseLoadingBinding((FrameLayout) rootView, content, loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
