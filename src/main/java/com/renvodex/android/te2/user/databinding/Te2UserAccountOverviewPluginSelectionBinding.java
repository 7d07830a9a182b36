/*
 * Binds the account overview's selection section: a LinearLayout root holding a RecyclerView and a
 * ViewStub for the title. inflate builds the tree and hands it to bind. bind needs both views
 * found by ID and reports the first one missing.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class Te2UserAccountOverviewPluginSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the list view is exposed here. Its adapter and layout manager are not set in this
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the stub object. After the stub is inflated it leaves the tree, while this field
   * still points at it.
   */
  @NonNull
  public final ViewStub titleViewStub;

  private Te2UserAccountOverviewPluginSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub titleViewStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleViewStub = titleViewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserAccountOverviewPluginSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserAccountOverviewPluginSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate addView call, so bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.te2_user_account_overview_plugin_selection, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserAccountOverviewPluginSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The RecyclerView is checked before the stub. If both are missing, the error names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view_stub;
      ViewStub titleViewStub = rootView.findViewById(id);
      if (titleViewStub == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new Te2UserAccountOverviewPluginSelectionBinding((LinearLayout) rootView, recyclerView,
          titleViewStub);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
