/*
 * Binds card_view_ticket_barcode, a ConstraintLayout card that shows a ticket icon, display name,
 * number and a barcode image inside a bordered LinearLayout. bind looks up five children by id in
 * a fixed order and also exposes the root as ticketContainer. If any child is missing, bind throws
 * a NullPointerException naming that id. The inflate overloads create the tree and delegate to
 * bind.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class CardViewTicketBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ticketBarcode;

  @NonNull
  public final LinearLayout ticketBarcodeBorder;

  /**
   * The same object as rootView; the root carries this name in the layout, so no findViewById is
   * done for it.
   */
  @NonNull
  public final ConstraintLayout ticketContainer;

  @NonNull
  public final TextView ticketDisplayName;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView ticketNumber;

  private CardViewTicketBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ticketBarcode, @NonNull LinearLayout ticketBarcodeBorder,
      @NonNull ConstraintLayout ticketContainer, @NonNull TextView ticketDisplayName,
      @NonNull ImageView ticketIcon, @NonNull TextView ticketNumber) {
    this.rootView = rootView;
    this.ticketBarcode = ticketBarcode;
    this.ticketBarcodeBorder = ticketBarcodeBorder;
    this.ticketContainer = ticketContainer;
    this.ticketDisplayName = ticketDisplayName;
    this.ticketIcon = ticketIcon;
    this.ticketNumber = ticketNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewTicketBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewTicketBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_ticket_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewTicketBarcodeBinding bind(@NonNull View rootView) {
    @NonNull
    ImageView ticketBarcode;

    @NonNull
    LinearLayout ticketBarcodeBorder;

    @NonNull
    TextView ticketDisplayName;

    @NonNull
    ImageView ticketIcon;

    @NonNull
    TextView ticketNumber;

    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path below.
    missingId: {
      id = R.id.ticket_barcode;
      ticketBarcode = rootView.findViewById(id);
      if (ticketBarcode == null) {
        break missingId;
      }

      id = R.id.ticket_barcode_border;
      ticketBarcodeBorder = rootView.findViewById(id);
      if (ticketBarcodeBorder == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup; it leaves id unchanged, so a later
      // failure still reports the right view.
      ConstraintLayout ticketContainer = (ConstraintLayout) rootView;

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

      id = R.id.ticket_number;
      ticketNumber = rootView.findViewById(id);
      if (ticketNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardViewTicketBarcodeBinding((ConstraintLayout) rootView, ticketBarcode,
          ticketBarcodeBorder, ticketContainer, ticketDisplayName, ticketIcon, ticketNumber);
    }
    // Example: if ticket_icon is missing, id equals R.id.ticket_icon here, and the message ends
    // with that id's "id/ticket_icon" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
