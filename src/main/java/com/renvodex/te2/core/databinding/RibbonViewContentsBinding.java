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
 * A view binding class for the layout {@code R.layout.ribbon_view_contents}.
 */
public final class RibbonViewContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  private RibbonViewContentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link RibbonViewContentsBinding} by inflating
   * {@code R.layout.ribbon_view_contents}.
   *
   * @param inflater Inflater used to inflate the view.
   * @return A new instance of {@link RibbonViewContentsBinding}.
   */
  @NonNull
  public static RibbonViewContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonViewContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only provides layout params.
    View root = inflater.inflate(R.layout.ribbon_view_contents, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonViewContentsBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would be accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linearLayout is the root itself, so both fields hold the same view and no child lookup can
    // fail.
    LinearLayout linearLayout = (LinearLayout) rootView;
    return new RibbonViewContentsBinding((LinearLayout) rootView, linearLayout);
  }
}
