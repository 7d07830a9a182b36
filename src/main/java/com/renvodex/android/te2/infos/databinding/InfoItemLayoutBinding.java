/*
 * Binds the info item layout: a LinearLayout root holding a title and a body, both CustomTextView.
 * bind looks up the body first and then the title, throws a NullPointerException naming the first
 * one it cannot find, and the constructor keeps both views alongside the root.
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

public final class InfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before the title, so when both views are missing the error names the body id.
   */
  @NonNull
  public final CustomTextView infoItemBodyTextView;

  @NonNull
  public final CustomTextView infoItemTitleTextView;

  private InfoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView infoItemBodyTextView,
      @NonNull CustomTextView infoItemTitleTextView) {
    this.rootView = rootView;
    this.infoItemBodyTextView = infoItemBodyTextView;
    this.infoItemTitleTextView = infoItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView gives the root the parent's layout params while
    // keeping the attachment under the caller's flag; parent must not be null when that flag is
    // true.
    View root = inflater.inflate(R.layout.info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; it is cast only after both lookups succeed, so a missing view
   * is reported first.
   */
  @NonNull
  public static InfoItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.info_item_body_text_view;
      CustomTextView infoItemBodyTextView = rootView.findViewById(id);
      if (infoItemBodyTextView == null) {
        break missingId;
      }

      id = R.id.info_item_title_text_view;
      CustomTextView infoItemTitleTextView = rootView.findViewById(id);
      if (infoItemTitleTextView == null) {
        break missingId;
      }

      return new InfoItemLayoutBinding((LinearLayout) rootView, infoItemBodyTextView,
          infoItemTitleTextView);
    }
    // The message carries the resource name of the failed lookup, for example the body id when
    // neither text view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
