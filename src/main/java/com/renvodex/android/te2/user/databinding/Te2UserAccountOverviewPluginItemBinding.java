/*
 * Binds one item of the account overview list: a LinearLayout root holding the item's title
 * TextView. inflate builds the tree and passes it to bind. bind looks the title up by ID and
 * refuses to build a binding without it.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class Te2UserAccountOverviewPluginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title of the plugin
   */
  @NonNull
  public final TextView itemTitleTextView;

  /**
   * Private, so an instance exists only after bind has found the title view.
   */
  private Te2UserAccountOverviewPluginItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Te2UserAccountOverviewPluginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserAccountOverviewPluginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the item's own LinearLayout and not the
    // parent. Attaching, if requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.te2_user_account_overview_plugin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Te2UserAccountOverviewPluginItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported below.
    int id;
    // There is only one lookup, so whenever the error path runs, the reported ID is the title's.
    missingId: {
      id = R.id.item_title_text_view;
      TextView itemTitleTextView = rootView.findViewById(id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new Te2UserAccountOverviewPluginItemBinding((LinearLayout) rootView,
          itemTitleTextView);
    }
    // Turns the ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
