/*
 * Wraps a layout that consists of a single CustomTagView2 root and has no child fields to bind.
 * inflate creates the view and passes it to bind, which checks for null and casts. getRoot returns
 * it as a CustomTagView2 so its own methods are reachable directly.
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

public final class EventsDetailTagViewContainerBinding implements ViewBinding {
  @NonNull
  private final CustomTagView2 rootView;

  private EventsDetailTagViewContainerBinding(@NonNull CustomTagView2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTagView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsDetailTagViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsDetailTagViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens in addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.events_detail_tag_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsDetailTagViewContainerBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message "rootView" for null. A view of the wrong type fails
    // the cast that follows.
    Objects.requireNonNull(rootView, "rootView");
    return new EventsDetailTagViewContainerBinding((CustomTagView2) rootView);
  }
}
