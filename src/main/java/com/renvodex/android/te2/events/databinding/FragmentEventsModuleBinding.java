/*
 * Holds typed references to the fragment_events_module layout: an AppBarLayout, a FrameLayout that
 * hosts content, and the search toolbar. The toolbar is held as its own nested binding, not as a
 * plain view. bind finds the toolbar's root view by id and hands it to
 * EventsSearchToolbarBinding.bind, so the toolbar's inner views are reached through
 * eventsSearchToolbar.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvodex.android.te2.events.R;

public final class FragmentEventsModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout eventsAppBar;

  /**
   * A nested binding, not a View; its own fields give access to the toolbar's child views.
   */
  @NonNull
  public final EventsSearchToolbarBinding eventsSearchToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private; only bind calls it, after every lookup, including the nested toolbar binding, has
   * succeeded.
   */
  private FragmentEventsModuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout eventsAppBar, @NonNull EventsSearchToolbarBinding eventsSearchToolbar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.eventsAppBar = eventsAppBar;
    this.eventsSearchToolbar = eventsSearchToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_events_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsModuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.events_app_bar;
      AppBarLayout eventsAppBar = rootView.findViewById(id);
      if (eventsAppBar == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind call that follows.
      id = R.id.events_search_toolbar;
      View eventsSearchToolbar = rootView.findViewById(id);
      if (eventsSearchToolbar == null) {
        break missingId;
      }
      // The nested binding is built from the toolbar's subtree alone, and this step does not
      // change id.
      EventsSearchToolbarBinding binding_eventsSearchToolbar = EventsSearchToolbarBinding.bind(eventsSearchToolbar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentEventsModuleBinding((LinearLayout) rootView, eventsAppBar,
          binding_eventsSearchToolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
