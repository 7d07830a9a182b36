/*
 * Wraps the fragment_info_detail layout: a CoordinatorLayout root with an app bar, a collapsing
 * toolbar, a toolbar, a header image and a loading container. bind resolves five views by id and
 * reuses the root for the coordinator field, so rootView and infoDetailCoordinatorLayout hold the
 * same object. inflate always routes through bind, which throws if any required id is missing.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvodex.android.te2.infos.R;

public final class FragmentInfoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout infoDetailAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout infoDetailCollapsingToolbar;

  /**
   * Same instance as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final CoordinatorLayout infoDetailCoordinatorLayout;

  @NonNull
  public final ImageView infoDetailHeaderImageView;

  @NonNull
  public final LinearLayout infoDetailLoadingContainer;

  /**
   * The toolbar is looked up last, so if the header image and the toolbar are both missing, only
   * the header image is named.
   */
  @NonNull
  public final Toolbar infoDetailToolbar;

  private FragmentInfoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout infoDetailAppBarLayout,
      @NonNull CollapsingToolbarLayout infoDetailCollapsingToolbar,
      @NonNull CoordinatorLayout infoDetailCoordinatorLayout,
      @NonNull ImageView infoDetailHeaderImageView,
      @NonNull LinearLayout infoDetailLoadingContainer, @NonNull Toolbar infoDetailToolbar) {
    this.rootView = rootView;
    this.infoDetailAppBarLayout = infoDetailAppBarLayout;
    this.infoDetailCollapsingToolbar = infoDetailCollapsingToolbar;
    this.infoDetailCoordinatorLayout = infoDetailCoordinatorLayout;
    this.infoDetailHeaderImageView = infoDetailHeaderImageView;
    this.infoDetailLoadingContainer = infoDetailLoadingContainer;
    this.infoDetailToolbar = infoDetailToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind gets this layout's root rather than the
    // parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits with id set to the lookup that failed. For example, it holds
    // R.id.info_detail_header_image_view if the image is absent after the app bar and collapsing
    // toolbar were found.
    missingId: {
      id = R.id.info_detail_app_bar_layout;
      AppBarLayout infoDetailAppBarLayout = rootView.findViewById(id);
      if (infoDetailAppBarLayout == null) {
        break missingId;
      }

      id = R.id.info_detail_collapsing_toolbar;
      CollapsingToolbarLayout infoDetailCollapsingToolbar = rootView.findViewById(id);
      if (infoDetailCollapsingToolbar == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. If the root is not a CoordinatorLayout, this
      // cast throws ClassCastException rather than the missing-view exception.
      CoordinatorLayout infoDetailCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.info_detail_header_image_view;
      ImageView infoDetailHeaderImageView = rootView.findViewById(id);
      if (infoDetailHeaderImageView == null) {
        break missingId;
      }

      id = R.id.info_detail_loading_container;
      LinearLayout infoDetailLoadingContainer = rootView.findViewById(id);
      if (infoDetailLoadingContainer == null) {
        break missingId;
      }

      id = R.id.info_detail_toolbar;
      Toolbar infoDetailToolbar = rootView.findViewById(id);
      if (infoDetailToolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; by this point the cast at the
      // coordinator step has already succeeded.
      return new FragmentInfoDetailBinding((CoordinatorLayout) rootView, infoDetailAppBarLayout,
          infoDetailCollapsingToolbar, infoDetailCoordinatorLayout, infoDetailHeaderImageView,
          infoDetailLoadingContainer, infoDetailToolbar);
    }
    // Resolves the failing id to its resource name. Only the first missing view in lookup order is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
