/*
 * Wraps hidden_list_view_item, one row whose LinearLayout root holds a title and a body text view.
 * bind exposes the root twice, as rootView and as hiddenItemId. It looks up the two CustomTextView
 * children by id and throws with the name of the first one missing.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;
import com.renvodex.te2.core.view.CustomTextView;

public final class HiddenListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root LinearLayout is also exposed under this field.
   */
  @NonNull
  public final LinearLayout hiddenItemId;

  @NonNull
  public final CustomTextView hiddenListItemBody;

  @NonNull
  public final CustomTextView hiddenListItemTitle;

  private HiddenListViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hiddenItemId, @NonNull CustomTextView hiddenListItemBody,
      @NonNull CustomTextView hiddenListItemTitle) {
    this.rootView = rootView;
    this.hiddenItemId = hiddenItemId;
    this.hiddenListItemBody = hiddenListItemBody;
    this.hiddenListItemTitle = hiddenListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be generated for it while the row stays
    // unattached. The row is attached only if asked, via addView.
    View root = inflater.inflate(R.layout.hidden_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenListViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Both casts run before any id is recorded. A root that is not a LinearLayout therefore
      // throws ClassCastException here instead of the missing-view exception.
      LinearLayout rootView_ = (LinearLayout) rootView;
      LinearLayout hiddenItemId = (LinearLayout) rootView;

      // The body is checked before the title, so with both absent only hidden_list_item_body is
      // reported.
      id = R.id.hidden_list_item_body;
      CustomTextView hiddenListItemBody = rootView.findViewById(id);
      if (hiddenListItemBody == null) {
        break missingId;
      }

      id = R.id.hidden_list_item_title;
      CustomTextView hiddenListItemTitle = rootView.findViewById(id);
      if (hiddenListItemTitle == null) {
        break missingId;
      }

      // rootView_ and hiddenItemId are the same instance, passed into two parameters.
      return new HiddenListViewItemBinding(rootView_, hiddenItemId, hiddenListItemBody,
          hiddenListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
