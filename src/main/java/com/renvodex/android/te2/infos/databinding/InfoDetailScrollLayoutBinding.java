/*
 * Binds the detail scroll screen, whose root is a NestedScrollView holding a content LinearLayout
 * with title and description text views. inflate builds the tree and delegates to bind, which
 * finds the three children by id and throws a NullPointerException naming the first one it cannot
 * find. The root view is exposed twice: through getRoot and through infoDetailNestedScrollView.
 */
package com.renvodex.android.te2.infos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.infos.R;

public final class InfoDetailScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout infoDetailContentLinearLayout;

  @NonNull
  public final TextView infoDetailDescriptionTextView;

  /**
   * Same object as rootView; it is taken from the root without an id lookup.
   */
  @NonNull
  public final NestedScrollView infoDetailNestedScrollView;

  @NonNull
  public final TextView infoDetailTitleTextView;

  private InfoDetailScrollLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout infoDetailContentLinearLayout,
      @NonNull TextView infoDetailDescriptionTextView,
      @NonNull NestedScrollView infoDetailNestedScrollView,
      @NonNull TextView infoDetailTitleTextView) {
    this.rootView = rootView;
    this.infoDetailContentLinearLayout = infoDetailContentLinearLayout;
    this.infoDetailDescriptionTextView = infoDetailDescriptionTextView;
    this.infoDetailNestedScrollView = infoDetailNestedScrollView;
    this.infoDetailTitleTextView = infoDetailTitleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach the returned scroll view itself.
   */
  @NonNull
  public static InfoDetailScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDetailScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.info_detail_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root; a different type fails with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public static InfoDetailScrollLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.info_detail_content_linear_layout;
      LinearLayout infoDetailContentLinearLayout = rootView.findViewById(id);
      if (infoDetailContentLinearLayout == null) {
        break missingId;
      }

      id = R.id.info_detail_description_text_view;
      TextView infoDetailDescriptionTextView = rootView.findViewById(id);
      if (infoDetailDescriptionTextView == null) {
        break missingId;
      }

      // No search here, since the root is the scroll view. The cast runs before the title lookup,
      // so a wrong root type throws ClassCastException even when the title view is also missing.
      NestedScrollView infoDetailNestedScrollView = (NestedScrollView) rootView;

      id = R.id.info_detail_title_text_view;
      TextView infoDetailTitleTextView = rootView.findViewById(id);
      if (infoDetailTitleTextView == null) {
        break missingId;
      }

      return new InfoDetailScrollLayoutBinding((NestedScrollView) rootView,
          infoDetailContentLinearLayout, infoDetailDescriptionTextView, infoDetailNestedScrollView,
          infoDetailTitleTextView);
    }
    // id still holds the value of the lookup that failed, because the cast above never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
