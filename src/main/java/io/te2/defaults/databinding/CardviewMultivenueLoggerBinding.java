/*
 * Holds the description and title TextViews of the cardview_multivenue_logger layout under a
 * CardView root. Callers get an instance only through the static inflate overloads or bind, since
 * the constructor is private. bind checks both children and throws on the first one missing, so
 * the two public fields are always set.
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

public final class CardviewMultivenueLoggerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardviewDescriptionTextview;

  @NonNull
  public final TextView cardviewTitleTextview;

  private CardviewMultivenueLoggerBinding(@NonNull CardView rootView,
      @NonNull TextView cardviewDescriptionTextview, @NonNull TextView cardviewTitleTextview) {
    this.rootView = rootView;
    this.cardviewDescriptionTextview = cardviewDescriptionTextview;
    this.cardviewTitleTextview = cardviewTitleTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static CardviewMultivenueLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is created unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMultivenueLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_multivenue_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMultivenueLoggerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardview_description_textview;
      TextView cardviewDescriptionTextview = (TextView) rootView.findViewById(id);
      if (cardviewDescriptionTextview == null) {
        break missingId;
      }

      // Reached only when the description lookup returned non-null; a null title leaves id at
      // cardview_title_textview for the error below.
      id = R.id.cardview_title_textview;
      TextView cardviewTitleTextview = (TextView) rootView.findViewById(id);
      if (cardviewTitleTextview == null) {
        break missingId;
      }

      // Both children are found with findViewById on the root, which also matches the root itself
      // should it carry either id.
      return new CardviewMultivenueLoggerBinding((CardView) rootView, cardviewDescriptionTextview,
          cardviewTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
