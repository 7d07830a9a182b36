/*
 * Binds a layout whose root is a CoordinatorLayout and exposes its scroll view, linear container
 * and recycler view as fields. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each child by ID
 * and builds the holder only when all three are found.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class Te2UserFragmentAccountOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView accountNestedScrollView;

  @NonNull
  public final LinearLayout accountOverviewRoot;

  @NonNull
  public final RecyclerView pluginRecyclerView;

  private Te2UserFragmentAccountOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView accountNestedScrollView, @NonNull LinearLayout accountOverviewRoot,
      @NonNull RecyclerView pluginRecyclerView) {
    this.rootView = rootView;
    this.accountNestedScrollView = accountNestedScrollView;
    this.accountOverviewRoot = accountOverviewRoot;
    this.pluginRecyclerView = pluginRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserFragmentAccountOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserFragmentAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root gets the parent's layout params and is added
    // afterwards only on request. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.te2_user_fragment_account_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserFragmentAccountOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A failed lookup breaks out of the labelled
    // block with id naming the missing view; for example, if only the recycler view is absent, id
    // holds plugin_recycler_view.
    missingId: {
      id = R.id.account_nested_scroll_view;
      NestedScrollView accountNestedScrollView = rootView.findViewById(id);
      if (accountNestedScrollView == null) {
        break missingId;
      }

      id = R.id.accountOverviewRoot;
      LinearLayout accountOverviewRoot = rootView.findViewById(id);
      if (accountOverviewRoot == null) {
        break missingId;
      }

      id = R.id.plugin_recycler_view;
      RecyclerView pluginRecyclerView = rootView.findViewById(id);
      if (pluginRecyclerView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CoordinatorLayout fails here
      // with a ClassCastException.
      return new Te2UserFragmentAccountOverviewBinding((CoordinatorLayout) rootView,
          accountNestedScrollView, accountOverviewRoot, pluginRecyclerView);
    }
    // Reached only from a break above; the resource name turns the numeric ID into readable text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
