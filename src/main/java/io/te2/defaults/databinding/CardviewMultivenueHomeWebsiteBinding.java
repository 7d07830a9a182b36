/*
 * Wraps the cardview_multivenue_home_website layout, a CardView root with a description TextView
 * and a title TextView. Either inflate overload ends in bind, which fetches both children by id
 * and returns the holder only when neither is null.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class CardviewMultivenueHomeWebsiteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardviewDescriptionTextview;

  @NonNull
  public final TextView cardviewTitleTextview;

  private CardviewMultivenueHomeWebsiteBinding(@NonNull CardView rootView,
      @NonNull TextView cardviewDescriptionTextview, @NonNull TextView cardviewTitleTextview) {
    this.rootView = rootView;
    this.cardviewDescriptionTextview = cardviewDescriptionTextview;
    this.cardviewTitleTextview = cardviewTitleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMultivenueHomeWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMultivenueHomeWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent contributes layout params and
    // addView does the attaching.
    View root = inflater.inflate(R.layout.cardview_multivenue_home_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMultivenueHomeWebsiteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Description is looked up before title, so a layout missing both reports
      // cardview_description_textview.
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

      // No lookup is done for the root; the view handed to bind is cast to CardView and kept as
      // the root.
      return new CardviewMultivenueHomeWebsiteBinding((CardView) rootView,
          cardviewDescriptionTextview, cardviewTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, not the raw int, so the failing id is readable
    // in a stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
