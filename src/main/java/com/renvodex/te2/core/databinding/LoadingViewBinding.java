package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;

/**
 * A view binding class for the layout {@code R.layout.loading_view}.
 */
public final class LoadingViewBinding implements ViewBinding {
  /**
   * This layout has no bound children; the binding holds only its root.
   */
  @NonNull
  private final LinearLayout rootView;

  private LoadingViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link LoadingViewBinding} by inflating
   * {@code R.layout.loading_view}.
   *
   * @param inflater Inflater used to inflate the view.
   * @return A new instance of {@link LoadingViewBinding}.
   */
  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root view of {@code R.layout.loading_view}.
   *
   * @param rootView The binding root.
   * @return A new instance of {@link LoadingViewBinding}.
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout. TileViewBinding binds its loading container through this
    // method, so that view must be one too.
    return new LoadingViewBinding((LinearLayout) rootView);
  }
}
