/*
 * Binds a tab-bar layout made of a calendar ImageButton, a TextView tab label, a divider and an
 * underline view. The root ConstraintLayout is also exposed as eventsTodayTrendingLayout. inflate
 * builds the tree unattached, adds it to the parent only on request, and then calls bind. bind
 * finds four children by ID in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class SelectedEventListTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton eventsCalendarButton;

  @NonNull
  public final ConstraintLayout eventsTodayTrendingLayout;

  /**
   * This field is typed as a TextView, so the view at events_today_trending_tab_layout must be one
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView eventsTodayTrendingTabLayout;

  /**
   * tabDivider and underlineView are kept as plain Views, so a view of any type at their IDs is
   * accepted.
   */
  @NonNull
  public final View tabDivider;

  @NonNull
  public final View underlineView;

  private SelectedEventListTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton eventsCalendarButton,
      @NonNull ConstraintLayout eventsTodayTrendingLayout,
      @NonNull TextView eventsTodayTrendingTabLayout, @NonNull View tabDivider,
      @NonNull View underlineView) {
    this.rootView = rootView;
    this.eventsCalendarButton = eventsCalendarButton;
    this.eventsTodayTrendingLayout = eventsTodayTrendingLayout;
    this.eventsTodayTrendingTabLayout = eventsTodayTrendingTabLayout;
    this.tabDivider = tabDivider;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedEventListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedEventListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the parent only provides layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.selected_event_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedEventListTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.events_calendar_button;
      ImageButton eventsCalendarButton = rootView.findViewById(id);
      if (eventsCalendarButton == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up, so it is the same object getRoot
      // returns. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout eventsTodayTrendingLayout = (ConstraintLayout) rootView;

      id = R.id.events_today_trending_tab_layout;
      TextView eventsTodayTrendingTabLayout = rootView.findViewById(id);
      if (eventsTodayTrendingTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.underlineView;
      View underlineView = rootView.findViewById(id);
      if (underlineView == null) {
        break missingId;
      }

      return new SelectedEventListTabsBinding((ConstraintLayout) rootView, eventsCalendarButton,
          eventsTodayTrendingLayout, eventsTodayTrendingTabLayout, tabDivider, underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
