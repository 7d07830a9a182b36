package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;

/**
 * A view binding class for the layout {@code R.layout.te2_user_layout_loading}.
 */
public final class Te2UserLayoutLoadingBinding implements ViewBinding {
  /**
   * The layout's root is itself a ProgressBar; there is no container around it.
   */
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private Te2UserLayoutLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link Te2UserLayoutLoadingBinding} by inflating
   * {@code R.layout.te2_user_layout_loading}.
   *
   * @param inflater Inflater used to inflate the view.
   * @return A new instance of {@link Te2UserLayoutLoadingBinding}.
   */
  @NonNull
  public static Te2UserLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params.
    View root = inflater.inflate(R.layout.te2_user_layout_loading, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserLayoutLoadingBinding bind(@NonNull View rootView) {
    // Casting null never throws, so this check is the only thing that stops a null root being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressBar is the root itself, so it and getRoot() are the same object. The root must be a
    // ProgressBar or the cast throws.
    ProgressBar progressBar = (ProgressBar) rootView;
    return new Te2UserLayoutLoadingBinding((ProgressBar) rootView, progressBar);
  }
}
