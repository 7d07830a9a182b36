/*
 * Gives typed access to the cardview_multivenue_home_venue_image layout: a CardView root holding
 * two TextViews, a Button and an ImageView. The single-argument inflate delegates with no parent.
 * The three-argument inflate creates the view and optionally adds it to parent, and both end in
 * bind. bind resolves the four children in field order, stops at the first one absent and reports
 * its resource name in a NullPointerException.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class CardviewMultivenueHomeVenueImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardviewDescriptionTextview;

  @NonNull
  public final TextView cardviewTitleTextview;

  @NonNull
  public final Button imageCardButton;

  @NonNull
  public final ImageView imageCardImageView;

  private CardviewMultivenueHomeVenueImageBinding(@NonNull CardView rootView,
      @NonNull TextView cardviewDescriptionTextview, @NonNull TextView cardviewTitleTextview,
      @NonNull Button imageCardButton, @NonNull ImageView imageCardImageView) {
    this.rootView = rootView;
    this.cardviewDescriptionTextview = cardviewDescriptionTextview;
    this.cardviewTitleTextview = cardviewTitleTextview;
    this.imageCardButton = imageCardButton;
    this.imageCardImageView = imageCardImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMultivenueHomeVenueImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no parent-derived layout params and is attached
    // nowhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMultivenueHomeVenueImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_multivenue_home_venue_image, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMultivenueHomeVenueImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardview_description_textview;
      TextView cardviewDescriptionTextview = (TextView) rootView.findViewById(id);
      if (cardviewDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.cardview_title_textview;
      TextView cardviewTitleTextview = (TextView) rootView.findViewById(id);
      if (cardviewTitleTextview == null) {
        break missingId;
      }

      id = R.id.image_card_button;
      Button imageCardButton = (Button) rootView.findViewById(id);
      if (imageCardButton == null) {
        break missingId;
      }

      // Checked last, so if both image_card_button and image_card_imageView are absent, the
      // message names image_card_button only.
      id = R.id.image_card_imageView;
      ImageView imageCardImageView = (ImageView) rootView.findViewById(id);
      if (imageCardImageView == null) {
        break missingId;
      }

      return new CardviewMultivenueHomeVenueImageBinding((CardView) rootView,
          cardviewDescriptionTextview, cardviewTitleTextview, imageCardButton, imageCardImageView);
    }
    // Reached only by a break. id then holds the integer of the view that was null, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
