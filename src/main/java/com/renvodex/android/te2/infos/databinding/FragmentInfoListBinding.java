/*
 * Wraps fragment_info_list: a FrameLayout root containing a loading container and the RecyclerView
 * for the list. inflate builds the views and passes the root to bind. bind returns typed fields,
 * or throws naming the first required id it cannot find.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class FragmentInfoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout infoListLoadingContainer;

  @NonNull
  public final RecyclerView infoListView;

  private FragmentInfoListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout infoListLoadingContainer, @NonNull RecyclerView infoListView) {
    this.rootView = rootView;
    this.infoListLoadingContainer = infoListLoadingContainer;
    this.infoListView = infoListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides the message. If both views are missing, the loading container is
    // checked first and is the one named.
    missingId: {
      id = R.id.info_list_loading_container;
      LinearLayout infoListLoadingContainer = rootView.findViewById(id);
      if (infoListLoadingContainer == null) {
        break missingId;
      }

      id = R.id.info_list_view;
      RecyclerView infoListView = rootView.findViewById(id);
      if (infoListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, after both lookups succeeded.
      return new FragmentInfoListBinding((FrameLayout) rootView, infoListLoadingContainer,
          infoListView);
    }
    // The message has the form "Missing required view with ID: " plus the package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
