/*
 * Binds the event-details section shown below the hero area. It gives typed fields for its
 * calendar prompt, description, event name, schedule text, tag container, time row and a layout
 * Barrier. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and then delegate to bind. bind looks up ten children in a fixed order and
 * stops at the first one not found, reporting its resource name in a NullPointerException. The
 * root view itself fills two fields.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;
import com.renvodex.android.te2.events.view.TagContainerLayout;

public final class IncludeEventDetailsBelowHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToCalendarImageView;

  @NonNull
  public final TextView addToCalendarTextView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView description;

  /**
   * This is the same object as the root view. bind takes it from rootView rather than from a
   * lookup, so it has no ID of its own.
   */
  @NonNull
  public final ConstraintLayout eventDataLinearLayout;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView fullScheduleTextView;

  /**
   * bind assigns the view found at tags_container to this custom type, so a view of any other type
   * there fails with ClassCastException.
   */
  @NonNull
  public final TagContainerLayout tagsContainer;

  @NonNull
  public final ImageView timeIconImageView;

  @NonNull
  public final TextView timeLabelTextView;

  @NonNull
  public final TextView timeTextView;

  private IncludeEventDetailsBelowHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToCalendarImageView, @NonNull TextView addToCalendarTextView,
      @NonNull Barrier barrier2, @NonNull TextView description,
      @NonNull ConstraintLayout eventDataLinearLayout, @NonNull TextView eventName,
      @NonNull TextView fullScheduleTextView, @NonNull TagContainerLayout tagsContainer,
      @NonNull ImageView timeIconImageView, @NonNull TextView timeLabelTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.addToCalendarImageView = addToCalendarImageView;
    this.addToCalendarTextView = addToCalendarTextView;
    this.barrier2 = barrier2;
    this.description = description;
    this.eventDataLinearLayout = eventDataLinearLayout;
    this.eventName = eventName;
    this.fullScheduleTextView = fullScheduleTextView;
    this.tagsContainer = tagsContainer;
    this.timeIconImageView = timeIconImageView;
    this.timeLabelTextView = timeLabelTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEventDetailsBelowHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEventDetailsBelowHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params. The view is added
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.include_event_details_below_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEventDetailsBelowHeroBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.add_to_calendar_image_view;
      ImageView addToCalendarImageView = rootView.findViewById(id);
      if (addToCalendarImageView == null) {
        break missingId;
      }

      id = R.id.add_to_calendar_text_view;
      TextView addToCalendarTextView = rootView.findViewById(id);
      if (addToCalendarTextView == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // There is no lookup here because the root doubles as this layout. A root that is not a
      // ConstraintLayout throws ClassCastException before the remaining children are checked.
      ConstraintLayout eventDataLinearLayout = (ConstraintLayout) rootView;

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.full_schedule_textView;
      TextView fullScheduleTextView = rootView.findViewById(id);
      if (fullScheduleTextView == null) {
        break missingId;
      }

      id = R.id.tags_container;
      TagContainerLayout tagsContainer = rootView.findViewById(id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.time_icon_image_view;
      ImageView timeIconImageView = rootView.findViewById(id);
      if (timeIconImageView == null) {
        break missingId;
      }

      id = R.id.time_label_text_view;
      TextView timeLabelTextView = rootView.findViewById(id);
      if (timeLabelTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      return new IncludeEventDetailsBelowHeroBinding((ConstraintLayout) rootView,
          addToCalendarImageView, addToCalendarTextView, barrier2, description, eventDataLinearLayout, eventName,
          fullScheduleTextView, tagsContainer, timeIconImageView, timeLabelTextView, timeTextView);
    }
    // getResourceName turns the stored ID into its full resource name for the message. For
    // example, the name ends in :id/time_text_view when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
