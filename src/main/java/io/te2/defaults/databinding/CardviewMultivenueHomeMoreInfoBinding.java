/*
 * Binds the cardview_multivenue_home_more_info layout, a CardView root with two ImageViews and one
 * TextView, to final typed fields. Both inflate overloads inflate the layout and hand its root to
 * bind, which can also be called directly on a root inflated elsewhere. bind looks up each child
 * by id in a fixed order and builds the holder only after every lookup succeeds, so an instance
 * never has a null field. Otherwise it throws with the name of the first id not found.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class CardviewMultivenueHomeMoreInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView brandInfoIcon;

  @NonNull
  public final TextView cardviewDescriptionTextview;

  @NonNull
  public final ImageView cardviewMoreinfoBrandImageview;

  private CardviewMultivenueHomeMoreInfoBinding(@NonNull CardView rootView,
      @NonNull ImageView brandInfoIcon, @NonNull TextView cardviewDescriptionTextview,
      @NonNull ImageView cardviewMoreinfoBrandImageview) {
    this.rootView = rootView;
    this.brandInfoIcon = brandInfoIcon;
    this.cardviewDescriptionTextview = cardviewDescriptionTextview;
    this.cardviewMoreinfoBrandImageview = cardviewMoreinfoBrandImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMultivenueHomeMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMultivenueHomeMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // separately below, so the view is added at most once.
    View root = inflater.inflate(R.layout.cardview_multivenue_home_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMultivenueHomeMoreInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.brand_info_icon;
      ImageView brandInfoIcon = (ImageView) rootView.findViewById(id);
      if (brandInfoIcon == null) {
        break missingId;
      }

      id = R.id.cardview_description_textview;
      TextView cardviewDescriptionTextview = (TextView) rootView.findViewById(id);
      if (cardviewDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.cardview_moreinfo_brand_imageview;
      ImageView cardviewMoreinfoBrandImageview = (ImageView) rootView.findViewById(id);
      if (cardviewMoreinfoBrandImageview == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a CardView fails with ClassCastException
      // even after all three children are found.
      return new CardviewMultivenueHomeMoreInfoBinding((CardView) rootView, brandInfoIcon,
          cardviewDescriptionTextview, cardviewMoreinfoBrandImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
