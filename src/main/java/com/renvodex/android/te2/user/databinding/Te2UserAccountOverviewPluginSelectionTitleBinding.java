/*
 * Binds a layout that consists of a single TextView. That view is both the root and
 * selectionTitleTextView. bind does no lookups, so it fails only on a null root or one that is not
 * a TextView.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class Te2UserAccountOverviewPluginSelectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView. Reading through either field or getRoot() reaches one view.
   */
  @NonNull
  public final TextView selectionTitleTextView;

  private Te2UserAccountOverviewPluginSelectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView selectionTitleTextView) {
    this.rootView = rootView;
    this.selectionTitleTextView = selectionTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserAccountOverviewPluginSelectionTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserAccountOverviewPluginSelectionTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the TextView root is what bind receives. Attaching needs a non-null
    // parent when requested.
    View root = inflater.inflate(
        R.layout.te2_user_account_overview_plugin_selection_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserAccountOverviewPluginSelectionTitleBinding bind(@NonNull View rootView) {
    // This guard is the only failure for a null root, because no findViewById call follows.
    // Without it, the casts would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the title view. A root of any other type throws
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new Te2UserAccountOverviewPluginSelectionTitleBinding((TextView) rootView, textView);
  }
}
