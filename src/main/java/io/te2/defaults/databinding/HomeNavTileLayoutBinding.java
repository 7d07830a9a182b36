/*
 * Binds a LinearLayout from home_nav_tile_layout that holds three navigation tiles, each exposed
 * as its own HomeNavTileBinding instead of a raw view. bind first finds each tile's root by its ID
 * in this layout, then delegates to HomeNavTileBinding.bind for the tile's inner image and text.
 * Every tile carries the same inner IDs, so binding from each tile's own root keeps the three sets
 * of views apart.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class HomeNavTileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeNavTileLayout;

  @NonNull
  public final HomeNavTileBinding navTileOne;

  @NonNull
  public final HomeNavTileBinding navTileThree;

  @NonNull
  public final HomeNavTileBinding navTileTwo;

  private HomeNavTileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeNavTileLayout, @NonNull HomeNavTileBinding navTileOne,
      @NonNull HomeNavTileBinding navTileThree, @NonNull HomeNavTileBinding navTileTwo) {
    this.rootView = rootView;
    this.homeNavTileLayout = homeNavTileLayout;
    this.navTileOne = navTileOne;
    this.navTileThree = navTileThree;
    this.navTileTwo = navTileTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavTileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives the LinearLayout itself; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.home_nav_tile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavTileLayoutBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its ID below.
    int id;
    missingId: {
      // The root doubles as homeNavTileLayout; a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout homeNavTileLayout = (LinearLayout) rootView;

      id = R.id.nav_tile_one;
      View navTileOne = rootView.findViewById(id);
      if (navTileOne == null) {
        break missingId;
      }
      // The nested bind throws its own exception if this tile lacks its image or text, so the
      // reported ID is then the inner one, such as nav_tile_image, and the remaining tiles are not
      // checked.
      HomeNavTileBinding binding_navTileOne = HomeNavTileBinding.bind(navTileOne);

      // Tiles are resolved in the order one, three, two; when several are missing, the first in
      // this order is the one reported.
      id = R.id.nav_tile_three;
      View navTileThree = rootView.findViewById(id);
      if (navTileThree == null) {
        break missingId;
      }
      HomeNavTileBinding binding_navTileThree = HomeNavTileBinding.bind(navTileThree);

      id = R.id.nav_tile_two;
      View navTileTwo = rootView.findViewById(id);
      if (navTileTwo == null) {
        break missingId;
      }
      HomeNavTileBinding binding_navTileTwo = HomeNavTileBinding.bind(navTileTwo);

      return new HomeNavTileLayoutBinding((LinearLayout) rootView, homeNavTileLayout,
          binding_navTileOne, binding_navTileThree, binding_navTileTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
