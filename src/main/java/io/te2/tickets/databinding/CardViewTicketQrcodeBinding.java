/*
 * Binds card_view_ticket_qrcode, a ConstraintLayout card with an icon, display name, number and a
 * code image held inside barcodeContainer. bind looks up five children by id in a fixed order and
 * reuses the root as ticketContainer. The first missing child ends bind with a
 * NullPointerException that names its id. The inflate overloads build the tree and delegate to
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

public final class CardViewTicketQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout wrapping the code image, found by the barcode_container id.
   */
  @NonNull
  public final LinearLayout barcodeContainer;

  @NonNull
  public final ImageView ticketBarcode;

  /**
   * The same object as rootView, obtained by a cast in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout ticketContainer;

  @NonNull
  public final TextView ticketDisplayName;

  @NonNull
  public final ImageView ticketIcon;

  @NonNull
  public final TextView ticketNumber;

  private CardViewTicketQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barcodeContainer, @NonNull ImageView ticketBarcode,
      @NonNull ConstraintLayout ticketContainer, @NonNull TextView ticketDisplayName,
      @NonNull ImageView ticketIcon, @NonNull TextView ticketNumber) {
    this.rootView = rootView;
    this.barcodeContainer = barcodeContainer;
    this.ticketBarcode = ticketBarcode;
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
  public static CardViewTicketQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewTicketQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_ticket_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewTicketQrcodeBinding bind(@NonNull View rootView) {
    @NonNull
    LinearLayout barcodeContainer;

    @NonNull
    ImageView ticketBarcode;

    @NonNull
    TextView ticketDisplayName;

    @NonNull
    ImageView ticketIcon;

    @NonNull
    TextView ticketNumber;

    // Set before each lookup, so after a break it names the view that failed.
    int id;
    // Lookups run in the order barcode_container, ticket_barcode, ticket_display_name,
    // ticket_icon, ticket_number, and the first missing one ends the search.
    missingId: {
      id = R.id.barcode_container;
      barcodeContainer = rootView.findViewById(id);
      if (barcodeContainer == null) {
        break missingId;
      }

      id = R.id.ticket_barcode;
      ticketBarcode = rootView.findViewById(id);
      if (ticketBarcode == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so an error after it still reports
      // the correct view.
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

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardViewTicketQrcodeBinding((ConstraintLayout) rootView, barcodeContainer,
          ticketBarcode, ticketContainer, ticketDisplayName, ticketIcon, ticketNumber);
    }
    // Example: with barcode_container absent, the first check breaks, and the message names
    // "id/barcode_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
