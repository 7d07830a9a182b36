/*
 * Gives typed access to the event-list layout: its root CoordinatorLayout, an empty-list TextView
 * and a RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by ID and returns the binding, or throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class FragmentSelectedEventBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final RecyclerView eventsListRecyclerView;

  private FragmentSelectedEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyListTextView, @NonNull RecyclerView eventsListRecyclerView) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.eventsListRecyclerView = eventsListRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. The view is added
    // below only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selected_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedEventBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first ID not found, which the message
    // below reports.
    missingId: {
      id = R.id.empty_list_text_view;
      TextView emptyListTextView = rootView.findViewById(id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.events_list_recycler_view;
      RecyclerView eventsListRecyclerView = rootView.findViewById(id);
      if (eventsListRecyclerView == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new FragmentSelectedEventBinding((CoordinatorLayout) rootView, emptyListTextView,
          eventsListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
