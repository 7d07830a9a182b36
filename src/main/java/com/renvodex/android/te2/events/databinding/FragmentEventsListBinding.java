/*
 * Holds typed references to the fourteen views of the fragment_events_list layout, whose root is a
 * FrameLayout. They include an event header with day and time text, a calendar button, a
 * FilterTabLayout and a RecyclerView list. They also include containers for the empty, loading and
 * no-search-result states, and message and network-error text views. bind does every lookup before
 * constructing, so a caller never gets a partly filled binding. The binding only stores
 * references; nothing here chooses which state container is visible.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;
import com.renvodex.android.te2.events.view.FilterTabLayout;

public final class FragmentEventsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; all fourteen public fields are views found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eventHeaderDayTextView;

  @NonNull
  public final RelativeLayout eventHeaderParent;

  @NonNull
  public final TextView eventHeaderTimeTextView;

  @NonNull
  public final ImageButton eventsCalendarButton;

  @NonNull
  public final FilterTabLayout eventsFilterTabLayout;

  @NonNull
  public final LinearLayout eventsListEmptyContainer;

  @NonNull
  public final TextView eventsListEmptyTextView;

  @NonNull
  public final LinearLayout eventsListLoadingContainer;

  @NonNull
  public final RecyclerView eventsListView;

  @NonNull
  public final RelativeLayout listContentContainer;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView networkErrorTextView;

  @NonNull
  public final LinearLayout noSearchResultContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private FragmentEventsListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eventHeaderDayTextView, @NonNull RelativeLayout eventHeaderParent,
      @NonNull TextView eventHeaderTimeTextView, @NonNull ImageButton eventsCalendarButton,
      @NonNull FilterTabLayout eventsFilterTabLayout,
      @NonNull LinearLayout eventsListEmptyContainer, @NonNull TextView eventsListEmptyTextView,
      @NonNull LinearLayout eventsListLoadingContainer, @NonNull RecyclerView eventsListView,
      @NonNull RelativeLayout listContentContainer, @NonNull TextView messageTextView,
      @NonNull TextView networkErrorTextView, @NonNull LinearLayout noSearchResultContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.eventHeaderDayTextView = eventHeaderDayTextView;
    this.eventHeaderParent = eventHeaderParent;
    this.eventHeaderTimeTextView = eventHeaderTimeTextView;
    this.eventsCalendarButton = eventsCalendarButton;
    this.eventsFilterTabLayout = eventsFilterTabLayout;
    this.eventsListEmptyContainer = eventsListEmptyContainer;
    this.eventsListEmptyTextView = eventsListEmptyTextView;
    this.eventsListLoadingContainer = eventsListLoadingContainer;
    this.eventsListView = eventsListView;
    this.listContentContainer = listContentContainer;
    this.messageTextView = messageTextView;
    this.networkErrorTextView = networkErrorTextView;
    this.noSearchResultContainer = noSearchResultContainer;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the root to FrameLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is attached, and with a null parent no container layout params are applied to the
   * root; the caller adds getRoot() to a view tree.
   */
  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's root, which bind needs, not
    // the parent. A non-null parent still supplies layout params. Attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in a fixed order, and the first null breaks out to the throw, with id still
    // holding that view's id. For example, if events_list_view and progress_bar are both missing,
    // only events_list_view is reported, because it is checked first.
    missingId: {
      id = R.id.event_header_day_text_view;
      TextView eventHeaderDayTextView = rootView.findViewById(id);
      if (eventHeaderDayTextView == null) {
        break missingId;
      }

      id = R.id.event_header_parent;
      RelativeLayout eventHeaderParent = rootView.findViewById(id);
      if (eventHeaderParent == null) {
        break missingId;
      }

      id = R.id.event_header_time_text_view;
      TextView eventHeaderTimeTextView = rootView.findViewById(id);
      if (eventHeaderTimeTextView == null) {
        break missingId;
      }

      id = R.id.events_calendar_button;
      ImageButton eventsCalendarButton = rootView.findViewById(id);
      if (eventsCalendarButton == null) {
        break missingId;
      }

      // The generic findViewById result is cast to FilterTabLayout at this assignment, so a view
      // of another type with this id throws ClassCastException instead of reaching the missing-id
      // error.
      id = R.id.events_filter_tab_layout;
      FilterTabLayout eventsFilterTabLayout = rootView.findViewById(id);
      if (eventsFilterTabLayout == null) {
        break missingId;
      }

      id = R.id.events_list_empty_container;
      LinearLayout eventsListEmptyContainer = rootView.findViewById(id);
      if (eventsListEmptyContainer == null) {
        break missingId;
      }

      id = R.id.events_list_empty_text_view;
      TextView eventsListEmptyTextView = rootView.findViewById(id);
      if (eventsListEmptyTextView == null) {
        break missingId;
      }

      id = R.id.events_list_loading_container;
      LinearLayout eventsListLoadingContainer = rootView.findViewById(id);
      if (eventsListLoadingContainer == null) {
        break missingId;
      }

      id = R.id.events_list_view;
      // The same implicit cast applies to RecyclerView; a plain view with this id fails here with
      // ClassCastException.
      RecyclerView eventsListView = rootView.findViewById(id);
      if (eventsListView == null) {
        break missingId;
      }

      id = R.id.list_content_container;
      RelativeLayout listContentContainer = rootView.findViewById(id);
      if (listContentContainer == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.network_error_text_view;
      TextView networkErrorTextView = rootView.findViewById(id);
      if (networkErrorTextView == null) {
        break missingId;
      }

      id = R.id.no_search_result_container;
      LinearLayout noSearchResultContainer = rootView.findViewById(id);
      if (noSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the FrameLayout cast throws
      // ClassCastException if the root is another type.
      return new FragmentEventsListBinding((FrameLayout) rootView, eventHeaderDayTextView,
          eventHeaderParent, eventHeaderTimeTextView, eventsCalendarButton, eventsFilterTabLayout,
          eventsListEmptyContainer, eventsListEmptyTextView, eventsListLoadingContainer,
          eventsListView, listContentContainer, messageTextView, networkErrorTextView,
          noSearchResultContainer, progressBar);
    }
    // Reports the resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
