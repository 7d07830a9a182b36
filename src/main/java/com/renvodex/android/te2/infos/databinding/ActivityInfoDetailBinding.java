/*
 * Wraps the activity_info_detail layout. inflate builds the view tree, and bind looks up the app
 * bar, the content container, the toolbar and its title view, failing fast if any is missing.
 * Callers get typed, non-null fields plus the CoordinatorLayout root from getRoot.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class ActivityInfoDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final Toolbar infoDetailToolbar;

  @NonNull
  public final CustomTextView infoDetailToolbarTitleTextView;

  private ActivityInfoDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout infoContainer,
      @NonNull Toolbar infoDetailToolbar, @NonNull CustomTextView infoDetailToolbarTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.infoContainer = infoContainer;
    this.infoDetailToolbar = infoDetailToolbar;
    this.infoDetailToolbarTitleTextView = infoDetailToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root by hand when asked. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if
    // info_container is absent the exception names info_container, and the toolbar lookups never
    // run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.info_container;
      FrameLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_detail_toolbar;
      Toolbar infoDetailToolbar = rootView.findViewById(id);
      if (infoDetailToolbar == null) {
        break missingId;
      }

      id = R.id.info_detail_toolbar_title_text_view;
      CustomTextView infoDetailToolbarTitleTextView = rootView.findViewById(id);
      if (infoDetailToolbarTitleTextView == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; otherwise this cast throws ClassCastException
      // even though all four lookups succeeded.
      return new ActivityInfoDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          infoContainer, infoDetailToolbar, infoDetailToolbarTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
