/*
 * Binds the no_tickets_view layout, exposing a description, an image and two TextViews for adding
 * and shopping tickets. bind looks the four views up in a fixed order and stops at the first null.
 * Only one missing id is reported, even when several are absent.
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

public final class NoTicketsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noTicketDescription;

  @NonNull
  public final ImageView noTicketImage;

  @NonNull
  public final TextView noTicketsAddTicket;

  @NonNull
  public final TextView noTicketsShopTickets;

  private NoTicketsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noTicketDescription, @NonNull ImageView noTicketImage,
      @NonNull TextView noTicketsAddTicket, @NonNull TextView noTicketsShopTickets) {
    this.rootView = rootView;
    this.noTicketDescription = noTicketDescription;
    this.noTicketImage = noTicketImage;
    this.noTicketsAddTicket = noTicketsAddTicket;
    this.noTicketsShopTickets = noTicketsShopTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTicketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTicketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent can supply layout params; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.no_tickets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTicketsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id in id before its result is tested. For example, if the
    // description and image are found but no_tickets_add_ticket is not, id holds that id, and the
    // shop lookup never runs.
    missingId: {
      TextView noTicketDescription = rootView.findViewById(id = R.id.no_ticket_description);
      if (noTicketDescription == null) {
        break missingId;
      }

      ImageView noTicketImage = rootView.findViewById(id = R.id.no_ticket_image);
      if (noTicketImage == null) {
        break missingId;
      }

      TextView noTicketsAddTicket = rootView.findViewById(id = R.id.no_tickets_add_ticket);
      if (noTicketsAddTicket == null) {
        break missingId;
      }

      TextView noTicketsShopTickets = rootView.findViewById(id = R.id.no_tickets_shop_tickets);
      if (noTicketsShopTickets == null) {
        break missingId;
      }

      return new NoTicketsViewBinding((ConstraintLayout) rootView, noTicketDescription,
          noTicketImage, noTicketsAddTicket, noTicketsShopTickets);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // a name rather than a number. It throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
