/*
 * Holds the views of activity_ticket_details_fragment_holder: a LinearLayout root and the
 * FrameLayout ticketDetailContainer found inside it. inflate builds the tree and delegates to
 * bind. bind looks the container up by id and throws a NullPointerException naming the id if it is
 * absent.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class ActivityTicketDetailsFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ticketDetailContainer;

  private ActivityTicketDetailsFragmentHolderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ticketDetailContainer) {
    this.rootView = rootView;
    this.ticketDetailContainer = ticketDetailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsFragmentHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsFragmentHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view the layout root, which bind needs
    // for its LinearLayout cast; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ticket_details_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsFragmentHolderBinding bind(@NonNull View rootView) {
    @NonNull
    FrameLayout ticketDetailContainer;

    // Holds the id most recently searched for, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block gives every failed lookup one shared exit; leaving it without returning
    // means a view was missing.
    missingId: {
      id = R.id.ticket_detail_container;
      ticketDetailContainer = rootView.findViewById(id);
      if (ticketDetailContainer == null) {
        break missingId;
      }

      return new ActivityTicketDetailsFragmentHolderBinding((LinearLayout) rootView,
          ticketDetailContainer);
    }
    // getResourceName gives the full "package:id/name" form, so the message identifies the absent
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
