/*
 * Holds the FrameLayout root and the single ImageView of the full-screen barcode layout. bind
 * throws NullPointerException, naming the id, when that image view is absent.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class FragmentTicketBarcodeFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ticketBarcodeFullscreenImageview;

  private FragmentTicketBarcodeFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ticketBarcodeFullscreenImageview) {
    this.rootView = rootView;
    this.ticketBarcodeFullscreenImageview = ticketBarcodeFullscreenImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketBarcodeFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketBarcodeFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout root is returned; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket_barcode_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketBarcodeFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ticket_barcode_fullscreen_imageview;
      ImageView ticketBarcodeFullscreenImageview = rootView.findViewById(id);
      if (ticketBarcodeFullscreenImageview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentTicketBarcodeFullscreenBinding((FrameLayout) rootView,
          ticketBarcodeFullscreenImageview);
    }
    // Only reachable when the image view lookup failed; the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
