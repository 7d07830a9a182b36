/*
 * Binds the add_ticket_by_number layout: a ConstraintLayout root holding the addTicketById text, a
 * divider and the tooltipBodyFindOrderId2 image. Both inflate overloads end in bind. bind finds
 * the three children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names its resource. All fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class AddTicketByNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTicketById;

  /**
   * Typed as plain View, so any widget carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView tooltipBodyFindOrderId2;

  private AddTicketByNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTicketById, @NonNull View divider,
      @NonNull ImageView tooltipBodyFindOrderId2) {
    this.rootView = rootView;
    this.addTicketById = addTicketById;
    this.divider = divider;
    this.tooltipBodyFindOrderId2 = tooltipBodyFindOrderId2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTicketByNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTicketByNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so bind gets the layout root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_ticket_by_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTicketByNumberBinding bind(@NonNull View rootView) {
    @NonNull
    TextView addTicketById;

    @NonNull
    View divider;

    @NonNull
    ImageView tooltipBodyFindOrderId2;

    // Set before each lookup, so the error path reports the id that failed.
    int id;
    // Lookups run in the order below; if several views are missing, only the first one is
    // reported.
    missingId: {
      id = R.id.addTicketById;
      addTicketById = rootView.findViewById(id);
      if (addTicketById == null) {
        break missingId;
      }

      id = R.id.divider;
      divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tooltip_body_find_orderId2;
      tooltipBodyFindOrderId2 = rootView.findViewById(id);
      if (tooltipBodyFindOrderId2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AddTicketByNumberBinding((ConstraintLayout) rootView, addTicketById, divider,
          tooltipBodyFindOrderId2);
    }
    // Reached only through a break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
