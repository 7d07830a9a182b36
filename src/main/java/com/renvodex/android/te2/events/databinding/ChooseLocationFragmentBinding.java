/*
 * Typed view binding for choose_location_fragment that caches each required child view in a public
 * final field. bind looks the children up by ID under the root and fails with a
 * NullPointerException naming the first one it cannot find. The root ConstraintLayout itself
 * serves as both getRoot and chooselocation.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class ChooseLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseLocationDisclaimer;

  @NonNull
  public final ConstraintLayout chooselocation;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar2;

  private ChooseLocationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseLocationDisclaimer, @NonNull ConstraintLayout chooselocation,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.chooseLocationDisclaimer = chooseLocationDisclaimer;
    this.chooselocation = chooselocation;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be resolved against it, even though
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.choose_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLocationFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup break out while id still holds the ID that failed,
    // so the code after it can name that view.
    missingId: {
      id = R.id.choose_location_disclaimer;
      TextView chooseLocationDisclaimer = rootView.findViewById(id);
      if (chooseLocationDisclaimer == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout chooselocation = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so if several views are missing only the first one
      // checked is reported.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = rootView.findViewById(id);
      if (toolbar2 == null) {
        break missingId;
      }

      return new ChooseLocationFragmentBinding((ConstraintLayout) rootView,
          chooseLocationDisclaimer, chooselocation, progressBar2, recyclerView, titleTv, toolbar2);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/name, to make the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
