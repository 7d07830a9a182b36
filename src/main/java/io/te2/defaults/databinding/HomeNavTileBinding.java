/*
 * Binds a CardView tile with an image and a text label from the home_nav_tile layout. inflate
 * creates the layout and passes its root to bind. bind can also wrap a tile that already sits in a
 * larger hierarchy, which is how HomeNavTileLayoutBinding binds each of its three tiles.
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

public final class HomeNavTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView navTileCardview;

  @NonNull
  public final ImageView navTileImage;

  @NonNull
  public final TextView navTileText;

  private HomeNavTileBinding(@NonNull CardView rootView, @NonNull CardView navTileCardview,
      @NonNull ImageView navTileImage, @NonNull TextView navTileText) {
    this.rootView = rootView;
    this.navTileCardview = navTileCardview;
    this.navTileImage = navTileImage;
    this.navTileText = navTileText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the tile's own root; addView then attaches it if
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_nav_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavTileBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its ID below.
    int id;
    missingId: {
      // The root itself serves as navTileCardview, so this field needs no lookup and cannot be
      // missing, and it is the same object as rootView. A root that is not a CardView throws
      // ClassCastException before any ID is checked.
      CardView navTileCardview = (CardView) rootView;

      // The lookup covers only this tile's subtree, so identical IDs in sibling tiles do not
      // interfere.
      id = R.id.nav_tile_image;
      ImageView navTileImage = rootView.findViewById(id);
      if (navTileImage == null) {
        break missingId;
      }

      id = R.id.nav_tile_text;
      TextView navTileText = rootView.findViewById(id);
      if (navTileText == null) {
        break missingId;
      }

      return new HomeNavTileBinding((CardView) rootView, navTileCardview, navTileImage,
          navTileText);
    }
    // If only nav_tile_text is missing, id still holds R.id.nav_tile_text here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
