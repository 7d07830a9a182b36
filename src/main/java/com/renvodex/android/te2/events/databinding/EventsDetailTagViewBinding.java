/*
 * Binds a tag of icon, label and value under a LinearLayout root to typed fields. Either inflate
 * overload creates the view and defers to bind. bind searches for the three children in a fixed
 * order and stops at the first missing one, throwing with that id's resource name. The public
 * tagRootCl is the same object as the root that getRoot returns.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsDetailTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagIconIv;

  @NonNull
  public final TextView tagLabelTv;

  /**
   * Holds the root itself rather than a child, so changes through either field act on the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout tagRootCl;

  @NonNull
  public final TextView tagValueTv;

  private EventsDetailTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tagIconIv, @NonNull TextView tagLabelTv,
      @NonNull LinearLayout tagRootCl, @NonNull TextView tagValueTv) {
    this.rootView = rootView;
    this.tagIconIv = tagIconIv;
    this.tagLabelTv = tagLabelTv;
    this.tagRootCl = tagRootCl;
    this.tagValueTv = tagValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsDetailTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsDetailTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the tag root, not the parent. The parent only
    // provides layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.events_detail_tag_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsDetailTagViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run icon, label, value; the first null stores its id and breaks out to the throw,
    // skipping the rest.
    missingId: {
      ImageView tagIconIv = rootView.findViewById(R.id.tag_icon_iv);
      if (tagIconIv == null) {
        id = R.id.tag_icon_iv;
        break missingId;
      }

      TextView tagLabelTv = rootView.findViewById(R.id.tag_label_tv);
      if (tagLabelTv == null) {
        id = R.id.tag_label_tv;
        break missingId;
      }

      // No lookup is needed since this is rootView; the cast throws ClassCastException if the
      // layout root is another type.
      LinearLayout tagRootCl = (LinearLayout) rootView;

      TextView tagValueTv = rootView.findViewById(R.id.tag_value_tv);
      if (tagValueTv == null) {
        id = R.id.tag_value_tv;
        break missingId;
      }

      return new EventsDetailTagViewBinding((LinearLayout) rootView, tagIconIv, tagLabelTv,
          tagRootCl, tagValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
