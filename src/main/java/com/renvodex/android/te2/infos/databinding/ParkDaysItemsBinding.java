/*
 * Binds a park day item: a ConstraintLayout root holding a day-of-month and a day-of-week
 * TextView. bind looks up the two text views in that order and stores the root twice, as rootView
 * and as parkHoursItemLayout, which are the same object.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class ParkDaysItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * Same view as the root; bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parkHoursItemLayout;

  private ParkDaysItemsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayOfMonth,
      @NonNull TextView dayOfWeek, @NonNull ConstraintLayout parkHoursItemLayout) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.parkHoursItemLayout = parkHoursItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add the item to its container.
   */
  @NonNull
  public static ParkDaysItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkDaysItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.park_days_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkDaysItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked before day_of_week, so if both are absent the error names day_of_month.
      id = R.id.day_of_month;
      TextView dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = rootView.findViewById(id);
      if (dayOfWeek == null) {
        break missingId;
      }

      // Taken from the root, so it cannot be missing; a root that is not a ConstraintLayout throws
      // ClassCastException here, after both text lookups have succeeded.
      ConstraintLayout parkHoursItemLayout = (ConstraintLayout) rootView;

      return new ParkDaysItemsBinding((ConstraintLayout) rootView, dayOfMonth, dayOfWeek,
          parkHoursItemLayout);
    }
    // id holds whichever of the two text-view ids failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
