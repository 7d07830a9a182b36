/*
 * Binds the CardView item of home_screen_item, exposing its title, detail text and image. inflate
 * creates the layout and hands its root to bind. bind looks up the three children by ID and builds
 * the binding through the private constructor, and a missing child ends in an exception that names
 * it.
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

public final class HomeScreenItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  private HomeScreenItemBinding(@NonNull CardView rootView, @NonNull TextView detailTextView,
      @NonNull ImageView imageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the card unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself, not the parent, reaches bind; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenItemBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its ID below.
    int id;
    missingId: {
      // HomeScreenMapTileBinding looks up the same three IDs, but findViewById searches only
      // rootView and its descendants, so each binding finds the views under its own root.
      id = R.id.detail_text_view;
      TextView detailTextView = rootView.findViewById(id);
      if (detailTextView == null) {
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

      // The cast to CardView happens only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new HomeScreenItemBinding((CardView) rootView, detailTextView, imageView,
          titleTextView);
    }
    // Example: a root lacking image_view breaks with id equal to R.id.image_view, title_text_view
    // is never looked up, and the message ends with :id/image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
