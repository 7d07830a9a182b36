/*
 * Binds one row of the info list, a LinearLayout root with a single TextView, so callers can reach
 * the row's text without searching the tree again.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class InfoListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in bind; a row without it cannot be bound at all.
   */
  @NonNull
  public final TextView infoListItemText;

  private InfoListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoListItemText) {
    this.rootView = rootView;
    this.infoListItemText = infoListItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, leaving it to the caller to add the row to a container.
   */
  @NonNull
  public static InfoListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.info_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoListViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The single required child; if it is absent, bind throws with this id's resource name.
      id = R.id.info_list_item_text;
      TextView infoListItemText = rootView.findViewById(id);
      if (infoListItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a row layout with another root type fails here.
      return new InfoListViewItemBinding((LinearLayout) rootView, infoListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
