/*
 * Binds one location-choice row, made of a divider and two text views under a ConstraintLayout
 * root, to typed fields. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the holder or throws, naming the first id it could not find. getRoot returns the
 * row so callers can place it.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsDetailChooseLocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventsDetailChooseLocationItemTv;

  @NonNull
  public final TextView eventsDetailDistanceItemTv;

  private EventsDetailChooseLocationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView eventsDetailChooseLocationItemTv,
      @NonNull TextView eventsDetailDistanceItemTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.eventsDetailChooseLocationItemTv = eventsDetailChooseLocationItemTv;
    this.eventsDetailDistanceItemTv = eventsDetailDistanceItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsDetailChooseLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no parent to resolve against. Use
    // the three-argument overload when the row needs the parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsDetailChooseLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's own root
    // rather than the parent. The parent only supplies layout params here, and attaching happens
    // by hand below.
    View root = inflater.inflate(R.layout.events_detail_choose_location_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsDetailChooseLocationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup records its id and jumps past the return to the throw. The order is
    // divider, then location text, then distance text, so later views are never searched once one
    // is missing.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TextView eventsDetailChooseLocationItemTv = rootView.findViewById(R.id.events_detail_choose_location_item_tv);
      if (eventsDetailChooseLocationItemTv == null) {
        id = R.id.events_detail_choose_location_item_tv;
        break missingId;
      }

      TextView eventsDetailDistanceItemTv = rootView.findViewById(R.id.events_detail_distance_item_tv);
      if (eventsDetailDistanceItemTv == null) {
        id = R.id.events_detail_distance_item_tv;
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EventsDetailChooseLocationItemBinding((ConstraintLayout) rootView, divider,
          eventsDetailChooseLocationItemTv, eventsDetailDistanceItemTv);
    }
    // Turns the integer id into its full resource name so the exception message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
