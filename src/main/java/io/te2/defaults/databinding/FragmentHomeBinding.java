/*
 * Binds the fragment_home layout: a ConstraintLayout root with an app bar, a collapsing toolbar, a
 * loading container, a progress bar, a map image, a RecyclerView and a plain View. inflate creates
 * the root without attaching, adds it to parent when asked, and calls bind. bind makes seven id
 * lookups in field order and builds the holder only if all seven succeed. The first null ends the
 * lookups, and its id is reported in a NullPointerException.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.te2.defaults.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final AppCompatImageView mapImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Last field and last lookup in bind; a missing top_rounded_line is only reported once the six
   * views before it are found.
   */
  @NonNull
  public final View topRoundedLine;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout loadingContainer, @NonNull AppCompatImageView mapImageView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View topRoundedLine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingContainer = loadingContainer;
    this.mapImageView = mapImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topRoundedLine = topRoundedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Each lookup is cast to the field's type, so an id found on a view of another type throws
      // ClassCastException instead of the missing-view error.
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.map_image_view;
      AppCompatImageView mapImageView = (AppCompatImageView) rootView.findViewById(id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_rounded_line;
      // No cast is needed because the field type is View itself.
      View topRoundedLine = rootView.findViewById(id);
      if (topRoundedLine == null) {
        break missingId;
      }

      // Arguments are positional. rootView and loadingContainer are both ConstraintLayout, so
      // swapping them would still compile.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appbarLayout, collapsingToolbar,
          loadingContainer, mapImageView, progressBar, recyclerView, topRoundedLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if appbar_layout through map_image_view are present but progress_bar is absent,
    // lookups stop at the fifth id and the message names progress_bar. recycler_view and
    // top_rounded_line are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
