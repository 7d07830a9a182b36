/*
 * Typed view binding for event_list_tabs, exposing a calendar button, an EventsTabLayout, a
 * guideline and a divider inside a root ConstraintLayout. bind finds those four children by ID and
 * throws a NullPointerException naming the first one missing. The root is also published as
 * eventsTodayTrendingLayout, so that field and getRoot refer to one object.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;
import com.renvodex.android.te2.events.view.EventsTabLayout;

public final class EventListTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton eventsCalendarButton;

  /**
   * Not looked up by ID: bind fills it with the root itself.
   */
  @NonNull
  public final ConstraintLayout eventsTodayTrendingLayout;

  @NonNull
  public final EventsTabLayout eventsTodayTrendingTabLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View tabDivider;

  private EventListTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton eventsCalendarButton,
      @NonNull ConstraintLayout eventsTodayTrendingLayout,
      @NonNull EventsTabLayout eventsTodayTrendingTabLayout, @NonNull Guideline guideline,
      @NonNull View tabDivider) {
    this.rootView = rootView;
    this.eventsCalendarButton = eventsCalendarButton;
    this.eventsTodayTrendingLayout = eventsTodayTrendingLayout;
    this.eventsTodayTrendingTabLayout = eventsTodayTrendingTabLayout;
    this.guideline = guideline;
    this.tabDivider = tabDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, comes back; it is added to the
    // parent afterwards only on request.
    View root = inflater.inflate(R.layout.event_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListTabsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.events_calendar_button;
      ImageButton eventsCalendarButton = rootView.findViewById(id);
      if (eventsCalendarButton == null) {
        break missingId;
      }

      id = R.id.events_today_trending_tab_layout;
      EventsTabLayout eventsTodayTrendingTabLayout = rootView.findViewById(id);
      if (eventsTodayTrendingTabLayout == null) {
        break missingId;
      }

      // findViewById searches only under this root, so sharing the guideline ID with other layouts
      // causes no clash here.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as eventsTodayTrendingLayout; both
      // casts throw ClassCastException if it is not a ConstraintLayout.
      return new EventListTabsBinding((ConstraintLayout) rootView, eventsCalendarButton,
          (ConstraintLayout) rootView, eventsTodayTrendingTabLayout, guideline, tabDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
