/*
 * Wraps the menu_tile_item_action layout, whose RelativeLayout root holds a single CustomTextView
 * label. The one-argument inflate inflates without a parent, the three-argument form can attach
 * the result to a parent, and both end in bind, which finds the label. If the label is absent,
 * bind throws a NullPointerException naming item_label.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class MenuTileItemActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView itemLabel;

  private MenuTileItemActionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView itemLabel) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTileItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTileItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching happens through addView so
    // the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.menu_tile_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTileItemActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_label;
      CustomTextView itemLabel = rootView.findViewById(id);
      if (itemLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MenuTileItemActionBinding((RelativeLayout) rootView, itemLabel);
    }
    // Only one lookup is made, so at this point id is always R.id.item_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
