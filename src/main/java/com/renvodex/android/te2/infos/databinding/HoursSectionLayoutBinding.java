/*
 * Holds typed references to the views of the hours section: two RecyclerViews, the selected-date
 * headline, the previous and next week image selectors, three divider views and an inner dates
 * ConstraintLayout, all under a ConstraintLayout root. Callers either inflate the layout through
 * inflate, which hands the new tree to bind, or pass an existing tree to bind directly. bind
 * resolves every id once and the constructor stores the results in final fields, so the binding
 * never searches the tree again after it is built.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

/**
 * Instances come only from bind, because the constructor is private, and every field points into
 * the single view tree that bind was given.
 */
public final class HoursSectionLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable from outside only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout datesSectionLayout;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final View finalLine;

  @NonNull
  public final TextView headlineSelectedDate;

  @NonNull
  public final RecyclerView hoursRecyclerView;

  @NonNull
  public final View middleLine;

  @NonNull
  public final ImageView nextWeekSelector;

  @NonNull
  public final ImageView previousWeekSelector;

  @NonNull
  public final View topLine;

  /**
   * Only stores the views bind already found; it does no lookup or null check of its own.
   */
  private HoursSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout datesSectionLayout, @NonNull RecyclerView daysRecyclerView,
      @NonNull View finalLine, @NonNull TextView headlineSelectedDate,
      @NonNull RecyclerView hoursRecyclerView, @NonNull View middleLine,
      @NonNull ImageView nextWeekSelector, @NonNull ImageView previousWeekSelector,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.datesSectionLayout = datesSectionLayout;
    this.daysRecyclerView = daysRecyclerView;
    this.finalLine = finalLine;
    this.headlineSelectedDate = headlineSelectedDate;
    this.hoursRecyclerView = hoursRecyclerView;
    this.middleLine = middleLine;
    this.nextWeekSelector = nextWeekSelector;
    this.previousWeekSelector = previousWeekSelector;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the caller must add the view to a container itself.
   */
  @NonNull
  public static HoursSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps it detached; attaching is done in the next step. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.hours_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of hours_section_layout; the cast in the return
   * statement throws ClassCastException for any other root type.
   */
  @NonNull
  public static HoursSectionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both days_recycler_view and
      // top_line were absent, only days_recycler_view would be named in the error.
      id = R.id.dates_section_layout;
      ConstraintLayout datesSectionLayout = rootView.findViewById(id);
      if (datesSectionLayout == null) {
        break missingId;
      }

      id = R.id.days_recycler_view;
      RecyclerView daysRecyclerView = rootView.findViewById(id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.final_line;
      View finalLine = rootView.findViewById(id);
      if (finalLine == null) {
        break missingId;
      }

      id = R.id.headline_selected_date;
      TextView headlineSelectedDate = rootView.findViewById(id);
      if (headlineSelectedDate == null) {
        break missingId;
      }

      id = R.id.hours_recycler_view;
      RecyclerView hoursRecyclerView = rootView.findViewById(id);
      if (hoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = rootView.findViewById(id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.next_week_selector;
      ImageView nextWeekSelector = rootView.findViewById(id);
      if (nextWeekSelector == null) {
        break missingId;
      }

      id = R.id.previous_week_selector;
      ImageView previousWeekSelector = rootView.findViewById(id);
      if (previousWeekSelector == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new HoursSectionLayoutBinding((ConstraintLayout) rootView, datesSectionLayout,
          daysRecyclerView, finalLine, headlineSelectedDate, hoursRecyclerView, middleLine,
          nextWeekSelector, previousWeekSelector, topLine);
    }
    // getResourceName turns the numeric id of the first missing view into its full
    // package:type/entry name, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
