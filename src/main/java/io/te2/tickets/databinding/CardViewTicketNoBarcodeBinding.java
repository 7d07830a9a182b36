/*
 * Binds card_view_ticket_no_barcode, a ConstraintLayout card with only an icon and a display name;
 * the root also serves as ticketContainer. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing. The inflate overloads create the tree and
 * delegate to bind.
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

public final class CardViewTicketNoBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it is obtained by a cast in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout ticketContainer;

  @NonNull
  public final TextView ticketDisplayName;

  @NonNull
  public final ImageView ticketIcon;

  private CardViewTicketNoBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ticketContainer, @NonNull TextView ticketDisplayName,
      @NonNull ImageView ticketIcon) {
    this.rootView = rootView;
    this.ticketContainer = ticketContainer;
    this.ticketDisplayName = ticketDisplayName;
    this.ticketIcon = ticketIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewTicketNoBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewTicketNoBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view to parent only after inflation, so bind sees the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_ticket_no_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewTicketNoBarcodeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type throws ClassCastException even
    // when both children exist.
    ConstraintLayout ticketContainer = (ConstraintLayout) rootView;

    @NonNull
    TextView ticketDisplayName;

    @NonNull
    ImageView ticketIcon;

    // Holds the id being searched for, so the error path can name the view that was not found.
    int id;
    missingId: {
      // ticket_display_name is checked before ticket_icon; if both are absent, only the display
      // name is reported.
      id = R.id.ticket_display_name;
      ticketDisplayName = rootView.findViewById(id);
      if (ticketDisplayName == null) {
        break missingId;
      }

      id = R.id.ticket_icon;
      ticketIcon = rootView.findViewById(id);
      if (ticketIcon == null) {
        break missingId;
      }

      return new CardViewTicketNoBarcodeBinding((ConstraintLayout) rootView, ticketContainer,
          ticketDisplayName, ticketIcon);
    }
    // Reached only after a break; getResourceName turns id into its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
