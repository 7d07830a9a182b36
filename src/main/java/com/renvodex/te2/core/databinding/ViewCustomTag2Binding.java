/*
 * Wraps the view_custom_tag_2 layout: a ConstraintLayout root with an icon, a label text and a
 * value text. inflate builds the view and may attach it, and bind finds the three children in
 * order while also keeping the root as tagRootCl. bind throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;

public final class ViewCustomTag2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tagIconIv;

  @NonNull
  public final TextView tagLabelTv;

  /**
   * The same object as rootView, assigned in bind from the root rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout tagRootCl;

  @NonNull
  public final TextView tagValueTv;

  private ViewCustomTag2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagIconIv,
      @NonNull TextView tagLabelTv, @NonNull ConstraintLayout tagRootCl,
      @NonNull TextView tagValueTv) {
    this.rootView = rootView;
    this.tagIconIv = tagIconIv;
    this.tagLabelTv = tagLabelTv;
    this.tagRootCl = tagRootCl;
    this.tagValueTv = tagValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; addView below attaches the view when requested.
    View root = inflater.inflate(R.layout.view_custom_tag_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTag2Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it; with the icon and label
    // found but tag_value_tv absent, id is R.id.tag_value_tv at the break.
    int id;
    missingId: {
      id = R.id.tag_icon_iv;
      ImageView tagIconIv = rootView.findViewById(id);
      if (tagIconIv == null) {
        break missingId;
      }

      id = R.id.tag_label_tv;
      TextView tagLabelTv = rootView.findViewById(id);
      if (tagLabelTv == null) {
        break missingId;
      }

      // This cast runs before the value lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when tag_value_tv is missing.
      ConstraintLayout tagRootCl = (ConstraintLayout) rootView;

      id = R.id.tag_value_tv;
      TextView tagValueTv = rootView.findViewById(id);
      if (tagValueTv == null) {
        break missingId;
      }

      return new ViewCustomTag2Binding((ConstraintLayout) rootView, tagIconIv, tagLabelTv,
          tagRootCl, tagValueTv);
    }
    // Reached only through a break, so id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
