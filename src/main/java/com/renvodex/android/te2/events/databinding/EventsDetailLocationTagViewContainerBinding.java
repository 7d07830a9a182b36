/*
 * Wraps a layout whose only bound view is its CustomTagView2 root, with no child fields. inflate
 * creates the view and passes it to bind, which rejects null and casts. getRoot returns the view
 * already typed as CustomTagView2, so callers reach its own methods without casting.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;
import com.renvodex.te2.core.CustomTagView2;

import java.util.Objects;

public final class EventsDetailLocationTagViewContainerBinding implements ViewBinding {
  @NonNull
  private final CustomTagView2 rootView;

  private EventsDetailLocationTagViewContainerBinding(@NonNull CustomTagView2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTagView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsDetailLocationTagViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsDetailLocationTagViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.events_detail_location_tag_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsDetailLocationTagViewContainerBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView". A non-null view that is not a
    // CustomTagView2 instead fails the cast on the next line with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new EventsDetailLocationTagViewContainerBinding((CustomTagView2) rootView);
  }
}
