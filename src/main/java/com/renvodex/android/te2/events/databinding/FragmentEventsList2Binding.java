/*
 * Holds typed references to the fragment_events_list_2 layout: a CoordinatorLayout root holding a
 * FrameLayout for a featured event, a LinearLayout for the empty page, and a ViewPager. Both
 * inflate overloads end in bind, which looks up the three views by id. If one is absent, bind
 * throws a NullPointerException naming the first one missing. Otherwise it builds the binding, so
 * every field is non-null.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renvodex.android.te2.events.R;

public final class FragmentEventsList2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout featuredEventLayout;

  @NonNull
  public final LinearLayout pageEmptyContainer;

  @NonNull
  public final ViewPager pager;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentEventsList2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout featuredEventLayout, @NonNull LinearLayout pageEmptyContainer,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.featuredEventLayout = featuredEventLayout;
    this.pageEmptyContainer = pageEmptyContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind expects, while a non-null
    // parent still shapes its layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_events_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsList2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past the return to the throw, with id left at the lookup that failed, such
    // as R.id.pager when the ViewPager is missing.
    missingId: {
      id = R.id.featured_event_layout;
      FrameLayout featuredEventLayout = rootView.findViewById(id);
      if (featuredEventLayout == null) {
        break missingId;
      }

      id = R.id.page_empty_container;
      LinearLayout pageEmptyContainer = rootView.findViewById(id);
      if (pageEmptyContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentEventsList2Binding((CoordinatorLayout) rootView, featuredEventLayout,
          pageEmptyContainer, pager);
    }
    // getResourceName gives a readable resource name for the id, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
