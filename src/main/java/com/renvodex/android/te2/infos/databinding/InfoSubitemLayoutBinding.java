/*
 * Binds the info subitem layout, which has the same shape as the item layout under different ids:
 * a LinearLayout root with a body and a title CustomTextView. inflate delegates to bind, and bind
 * checks the body and then the title, throwing a NullPointerException that names the first id not
 * found.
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

public final class InfoSubitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so it is the one reported if both text views are missing.
   */
  @NonNull
  public final CustomTextView infoSubitemBodyTextView;

  @NonNull
  public final CustomTextView infoSubitemTitleTextView;

  private InfoSubitemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView infoSubitemBodyTextView,
      @NonNull CustomTextView infoSubitemTitleTextView) {
    this.rootView = rootView;
    this.infoSubitemBodyTextView = infoSubitemBodyTextView;
    this.infoSubitemTitleTextView = infoSubitemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static InfoSubitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoSubitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps attachment under the flag; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.info_subitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; it is cast only after both children are found.
   */
  @NonNull
  public static InfoSubitemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it names exactly the view that was
      // null.
      id = R.id.info_subitem_body_text_view;
      CustomTextView infoSubitemBodyTextView = rootView.findViewById(id);
      if (infoSubitemBodyTextView == null) {
        break missingId;
      }

      id = R.id.info_subitem_title_text_view;
      CustomTextView infoSubitemTitleTextView = rootView.findViewById(id);
      if (infoSubitemTitleTextView == null) {
        break missingId;
      }

      return new InfoSubitemLayoutBinding((LinearLayout) rootView, infoSubitemBodyTextView,
          infoSubitemTitleTextView);
    }
    // Builds the message from the id that failed, giving its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
