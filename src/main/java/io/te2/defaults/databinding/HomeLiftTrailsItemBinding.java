/*
 * Holds direct references to the views of the home_lift_trails_item layout, whose root is a
 * ConstraintLayout, so callers can set lift and trail values, titles, the icon, the loading
 * spinner and the unavailable-data text without repeated lookups. Either inflate overload creates
 * the layout and hands its root to bind. bind can also be called on a view inflated elsewhere. It
 * resolves every child by ID and passes the results to the private constructor. A lookup that
 * returns null stops binding with an exception naming that ID, so a finished binding never holds a
 * null view.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class HomeLiftTrailsItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutLifts;

  @NonNull
  public final ConstraintLayout constraintLayoutTrails;

  @NonNull
  public final TextView liftDataUnavailable;

  @NonNull
  public final ProgressBar liftTrailsLoading;

  @NonNull
  public final TextView liftsTitle;

  @NonNull
  public final ImageView liftsTrailsIcon;

  @NonNull
  public final TextView liftsTrailsTitle;

  @NonNull
  public final TextView liftsValue;

  @NonNull
  public final TextView liftsValueTotal;

  @NonNull
  public final ConstraintLayout trailsLiftsLayout;

  @NonNull
  public final TextView trailsTitle;

  @NonNull
  public final TextView trailsValue;

  @NonNull
  public final TextView trailsValueTotal;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores its arguments as given and checks nothing.
   */
  private HomeLiftTrailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutLifts,
      @NonNull ConstraintLayout constraintLayoutTrails, @NonNull TextView liftDataUnavailable,
      @NonNull ProgressBar liftTrailsLoading, @NonNull TextView liftsTitle,
      @NonNull ImageView liftsTrailsIcon, @NonNull TextView liftsTrailsTitle,
      @NonNull TextView liftsValue, @NonNull TextView liftsValueTotal,
      @NonNull ConstraintLayout trailsLiftsLayout, @NonNull TextView trailsTitle,
      @NonNull TextView trailsValue, @NonNull TextView trailsValueTotal) {
    this.rootView = rootView;
    this.constraintLayoutLifts = constraintLayoutLifts;
    this.constraintLayoutTrails = constraintLayoutTrails;
    this.liftDataUnavailable = liftDataUnavailable;
    this.liftTrailsLoading = liftTrailsLoading;
    this.liftsTitle = liftsTitle;
    this.liftsTrailsIcon = liftsTrailsIcon;
    this.liftsTrailsTitle = liftsTrailsTitle;
    this.liftsValue = liftsValue;
    this.liftsValueTotal = liftsValueTotal;
    this.trailsLiftsLayout = trailsLiftsLayout;
    this.trailsTitle = trailsTitle;
    this.trailsValue = trailsValue;
    this.trailsValueTotal = trailsValueTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiftTrailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into
    // LayoutParams, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiftTrailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because LayoutInflater
    // would otherwise return the parent instead of the inflated root that bind needs; a non-null
    // parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.home_lift_trails_item, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiftTrailsItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its ID below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the ID
    // that was not found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.constraintLayout_lifts;
      // findViewById searches rootView and its descendants and is generic, so the assignment casts
      // to the declared type; an ID that names a view of another type throws ClassCastException
      // instead of breaking out.
      ConstraintLayout constraintLayoutLifts = rootView.findViewById(id);
      if (constraintLayoutLifts == null) {
        break missingId;
      }

      id = R.id.constraintLayout_trails;
      ConstraintLayout constraintLayoutTrails = rootView.findViewById(id);
      if (constraintLayoutTrails == null) {
        break missingId;
      }

      id = R.id.lift_data_unavailable;
      TextView liftDataUnavailable = rootView.findViewById(id);
      if (liftDataUnavailable == null) {
        break missingId;
      }

      id = R.id.lift_trails_loading;
      ProgressBar liftTrailsLoading = rootView.findViewById(id);
      if (liftTrailsLoading == null) {
        break missingId;
      }

      id = R.id.lifts_title;
      TextView liftsTitle = rootView.findViewById(id);
      if (liftsTitle == null) {
        break missingId;
      }

      id = R.id.lifts_trails_icon;
      ImageView liftsTrailsIcon = rootView.findViewById(id);
      if (liftsTrailsIcon == null) {
        break missingId;
      }

      id = R.id.lifts_trails_title;
      TextView liftsTrailsTitle = rootView.findViewById(id);
      if (liftsTrailsTitle == null) {
        break missingId;
      }

      id = R.id.lifts_value;
      TextView liftsValue = rootView.findViewById(id);
      if (liftsValue == null) {
        break missingId;
      }

      id = R.id.lifts_value_total;
      TextView liftsValueTotal = rootView.findViewById(id);
      if (liftsValueTotal == null) {
        break missingId;
      }

      id = R.id.trails_lifts_layout;
      ConstraintLayout trailsLiftsLayout = rootView.findViewById(id);
      if (trailsLiftsLayout == null) {
        break missingId;
      }

      id = R.id.trails_title;
      TextView trailsTitle = rootView.findViewById(id);
      if (trailsTitle == null) {
        break missingId;
      }

      id = R.id.trails_value;
      TextView trailsValue = rootView.findViewById(id);
      if (trailsValue == null) {
        break missingId;
      }

      id = R.id.trails_value_total;
      TextView trailsValueTotal = rootView.findViewById(id);
      if (trailsValueTotal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new HomeLiftTrailsItemBinding((ConstraintLayout) rootView, constraintLayoutLifts,
          constraintLayoutTrails, liftDataUnavailable, liftTrailsLoading, liftsTitle,
          liftsTrailsIcon, liftsTrailsTitle, liftsValue, liftsValueTotal, trailsLiftsLayout,
          trailsTitle, trailsValue, trailsValueTotal);
    }
    // Reached only through a break. getResourceName gives package:type/entry form, so a missing
    // lifts_value yields a message ending in :id/lifts_value, and no partly filled binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
