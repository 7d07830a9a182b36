/*
 * Typed view binding for event_list_featured_event, holding the six named child views of a
 * featured-event block plus the root ConstraintLayout. inflate builds the layout and hands its
 * root to bind, which finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first missing one.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventListFeaturedEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dateAndTimeCalendarImage;

  @NonNull
  public final TextView dateAndTimeLabel;

  @NonNull
  public final TextView featuredEventDescriptionTv;

  @NonNull
  public final TextView featuredEventTitleTv;

  @NonNull
  public final ImageView featuredEventsImage;

  @NonNull
  public final TextView featuredEventsTv;

  private EventListFeaturedEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dateAndTimeCalendarImage, @NonNull TextView dateAndTimeLabel,
      @NonNull TextView featuredEventDescriptionTv, @NonNull TextView featuredEventTitleTv,
      @NonNull ImageView featuredEventsImage, @NonNull TextView featuredEventsTv) {
    this.rootView = rootView;
    this.dateAndTimeCalendarImage = dateAndTimeCalendarImage;
    this.dateAndTimeLabel = dateAndTimeLabel;
    this.featuredEventDescriptionTv = featuredEventDescriptionTv;
    this.featuredEventTitleTv = featuredEventTitleTv;
    this.featuredEventsImage = featuredEventsImage;
    this.featuredEventsTv = featuredEventsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListFeaturedEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListFeaturedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters from
    // it; attachToParent true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.event_list_featured_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListFeaturedEventBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before each lookup, so at the break it holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.date_and_time_calendar_image;
      ImageView dateAndTimeCalendarImage = rootView.findViewById(id);
      if (dateAndTimeCalendarImage == null) {
        break missingId;
      }

      id = R.id.date_and_time_label;
      TextView dateAndTimeLabel = rootView.findViewById(id);
      if (dateAndTimeLabel == null) {
        break missingId;
      }

      id = R.id.featured_event_description_tv;
      TextView featuredEventDescriptionTv = rootView.findViewById(id);
      if (featuredEventDescriptionTv == null) {
        break missingId;
      }

      id = R.id.featured_event_title_tv;
      TextView featuredEventTitleTv = rootView.findViewById(id);
      if (featuredEventTitleTv == null) {
        break missingId;
      }

      id = R.id.featured_events_image;
      ImageView featuredEventsImage = rootView.findViewById(id);
      if (featuredEventsImage == null) {
        break missingId;
      }

      id = R.id.featured_events_tv;
      TextView featuredEventsTv = rootView.findViewById(id);
      if (featuredEventsTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new EventListFeaturedEventBinding((ConstraintLayout) rootView,
          dateAndTimeCalendarImage, dateAndTimeLabel, featuredEventDescriptionTv,
          featuredEventTitleTv, featuredEventsImage, featuredEventsTv);
    }
    // getResourceName gives the full package:id/name form, so a missing date label, for example,
    // is reported by its date_and_time_label entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
