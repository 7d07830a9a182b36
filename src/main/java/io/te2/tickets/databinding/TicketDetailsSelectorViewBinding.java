/*
 * Binds the ticket_details_selector_view layout, a LinearLayout with next and previous ImageViews.
 * bind checks next before previous, so when both are missing, the error names
 * next_ticket_selector.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class TicketDetailsSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nextTicketSelector;

  @NonNull
  public final ImageView previousTicketSelector;

  private TicketDetailsSelectorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nextTicketSelector, @NonNull ImageView previousTicketSelector) {
    this.rootView = rootView;
    this.nextTicketSelector = nextTicketSelector;
    this.previousTicketSelector = previousTicketSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailsSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailsSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root unattached and lets parent shape its layout params. Setting
    // attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ticket_details_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailsSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById stores its id in id first, so leaving this block always carries the id of
    // the view that was not found to the throw.
    missingId: {
      ImageView nextTicketSelector = rootView.findViewById(id = R.id.next_ticket_selector);
      if (nextTicketSelector == null) {
        break missingId;
      }

      ImageView previousTicketSelector = rootView.findViewById(id = R.id.previous_ticket_selector);
      if (previousTicketSelector == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is built.
      return new TicketDetailsSelectorViewBinding((LinearLayout) rootView, nextTicketSelector,
          previousTicketSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
