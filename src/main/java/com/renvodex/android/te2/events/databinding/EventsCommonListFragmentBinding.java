/*
 * Typed view binding for events_common_list_fragment, holding a RecyclerView and a TextView inside
 * the root ConstraintLayout. bind looks both up by ID, the RecyclerView first, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsCommonListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventsListRecyclerview;

  @NonNull
  public final TextView recyclerviewEmptyView;

  private EventsCommonListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eventsListRecyclerview, @NonNull TextView recyclerviewEmptyView) {
    this.rootView = rootView;
    this.eventsListRecyclerview = eventsListRecyclerview;
    this.recyclerviewEmptyView = recyclerviewEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsCommonListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsCommonListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the call and done manually below, so the method returns a
    // binding for the inflated root in both cases.
    View root = inflater.inflate(R.layout.events_common_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsCommonListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id tracks the current lookup so the error after this block can name the view that was
    // absent.
    missingId: {
      id = R.id.events_list_recyclerview;
      RecyclerView eventsListRecyclerview = rootView.findViewById(id);
      if (eventsListRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_empty_view;
      TextView recyclerviewEmptyView = rootView.findViewById(id);
      if (recyclerviewEmptyView == null) {
        break missingId;
      }

      return new EventsCommonListFragmentBinding((ConstraintLayout) rootView,
          eventsListRecyclerview, recyclerviewEmptyView);
    }
    // Reached only by a break; a missing empty view, for example, is reported by the resource name
    // of recyclerview_empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
