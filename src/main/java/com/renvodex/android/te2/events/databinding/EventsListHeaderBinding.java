/*
 * Binds a list header that has a day text view and a time text view under a RelativeLayout root.
 * Both inflate overloads end in bind. bind looks up the day view, then the time view, and either
 * returns the holder or throws naming the first missing id.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventHeaderDayTextView;

  @NonNull
  public final TextView eventHeaderTimeTextView;

  /**
   * Only bind calls this, after both text views are known to be non-null.
   */
  private EventsListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventHeaderDayTextView, @NonNull TextView eventHeaderTimeTextView) {
    this.rootView = rootView;
    this.eventHeaderDayTextView = eventHeaderDayTextView;
    this.eventHeaderTimeTextView = eventHeaderTimeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the header root, not the parent. The parent
    // only shapes layout params, and addView below performs any attaching.
    View root = inflater.inflate(R.layout.events_list_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing day view breaks out at once with its id, so the time view is searched only when
    // the day view exists.
    missingId: {
      TextView eventHeaderDayTextView = rootView.findViewById(R.id.event_header_day_text_view);
      if (eventHeaderDayTextView == null) {
        id = R.id.event_header_day_text_view;
        break missingId;
      }

      TextView eventHeaderTimeTextView = rootView.findViewById(R.id.event_header_time_text_view);
      if (eventHeaderTimeTextView == null) {
        id = R.id.event_header_time_text_view;
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new EventsListHeaderBinding((RelativeLayout) rootView, eventHeaderDayTextView,
          eventHeaderTimeTextView);
    }
    // Resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
