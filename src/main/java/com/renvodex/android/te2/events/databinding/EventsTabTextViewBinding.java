/*
 * Binds a layout whose only view is an AppCompatTextView root, with no child fields. inflate
 * creates it and passes it to bind, which rejects null and casts. getRoot returns the text view
 * already typed.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsTabTextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private EventsTabTextViewBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsTabTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsTabTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating. Attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.events_tab_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsTabTextViewBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with message "rootView". A non-null view of
    // another type fails the AppCompatTextView cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EventsTabTextViewBinding((AppCompatTextView) rootView);
  }
}
