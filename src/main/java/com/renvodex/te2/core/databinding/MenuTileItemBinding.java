/*
 * Wraps the menu_tile_item layout: a RelativeLayout root with a label, a value text and a
 * selection image. inflate creates the view, optionally attaches it to a parent, and hands it to
 * bind, which looks up the three children in a fixed order. The first child that cannot be found
 * stops binding with a NullPointerException naming its resource.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class MenuTileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView itemLabel;

  @NonNull
  public final ImageView itemSelectedImage;

  @NonNull
  public final CustomTextView itemValue;

  private MenuTileItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView itemLabel,
      @NonNull ImageView itemSelectedImage, @NonNull CustomTextView itemValue) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemSelectedImage = itemSelectedImage;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater use the parent's layout parameters
    // while the caller decides about attaching through the flag.
    View root = inflater.inflate(R.layout.menu_tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTileItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order label, selected image, value, and id is overwritten before each
    // one; if the label and image are found but the value is missing, the break leaves id at
    // R.id.item_value and that name appears in the exception.
    int id;
    missingId: {
      id = R.id.item_label;
      CustomTextView itemLabel = rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_selected_image;
      ImageView itemSelectedImage = rootView.findViewById(id);
      if (itemSelectedImage == null) {
        break missingId;
      }

      id = R.id.item_value;
      CustomTextView itemValue = rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all children
      // have been found.
      return new MenuTileItemBinding((RelativeLayout) rootView, itemLabel, itemSelectedImage,
          itemValue);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
