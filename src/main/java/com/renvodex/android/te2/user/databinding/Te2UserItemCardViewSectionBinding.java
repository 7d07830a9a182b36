/*
 * Binds a card-section layout that is inflated straight into a given parent, so the parent itself
 * becomes the binding's root. bind then looks up the CardView and the title TextView beneath that
 * root. If either is not found, it throws with the resource name of the first one missing.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.user.R;

public final class Te2UserItemCardViewSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView itemContent;

  @NonNull
  public final TextView titleTextView;

  private Te2UserItemCardViewSectionBinding(@NonNull View rootView, @NonNull CardView itemContent,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, because the layout's views are added into parent directly, and
   * parent is what bind searches and returns as root.
   */
  @NonNull
  public static Te2UserItemCardViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, not the new view, which is
    // why the result is ignored and parent is bound.
    inflater.inflate(R.layout.te2_user_item_card_view_section, parent);
    return bind(parent);
  }

  @NonNull
  public static Te2UserItemCardViewSectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the identifier of the lookup in progress, so after a break it names the
    // missing view; a layout lacking the title leaves id at R.id.titleTextView.
    missingId: {
      id = R.id.item_content;
      CardView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new Te2UserItemCardViewSectionBinding(rootView, itemContent, titleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
