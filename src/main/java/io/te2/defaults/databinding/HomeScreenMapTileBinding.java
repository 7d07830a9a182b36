/*
 * Binds the CardView map tile of home_screen_map_tile, which has a title, detail text, an image
 * and a RelativeLayout held as eventsMessages. inflate creates the layout and passes its root to
 * bind. bind resolves the four children by ID in a fixed order and builds the binding through the
 * private constructor. It uses the same three IDs as HomeScreenItemBinding and also requires
 * events_messages.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class HomeScreenMapTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final RelativeLayout eventsMessages;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private HomeScreenMapTileBinding(@NonNull CardView rootView, @NonNull TextView detailTextView,
      @NonNull RelativeLayout eventsMessages, @NonNull ImageView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.eventsMessages = eventsMessages;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenMapTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given LayoutParams derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenMapTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card, not the parent; a requested attach
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_screen_map_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenMapTileBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its ID below.
    int id;
    missingId: {
      id = R.id.detail_text_view;
      TextView detailTextView = rootView.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }

      // Checked second, so a layout missing both this and image_view reports events_messages.
      id = R.id.events_messages;
      RelativeLayout eventsMessages = rootView.findViewById(id);
      if (eventsMessages == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast.
      return new HomeScreenMapTileBinding((CardView) rootView, detailTextView, eventsMessages,
          imageView, titleTextView);
    }
    // The id left by the break turns into a package:id/name string, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
