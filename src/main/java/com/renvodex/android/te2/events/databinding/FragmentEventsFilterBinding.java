/*
 * Holds typed references to the three views of the fragment_events_filter layout: a clear Button,
 * a collapse ImageButton and a CustomGridView under a LinearLayout root. Every path to an instance
 * goes through bind, which throws if any view is absent, so each field is non-null once the
 * binding exists.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;
import com.renvodex.android.te2.events.view.CustomGridView;

public final class FragmentEventsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageButton collapseImageButton;

  @NonNull
  public final CustomGridView eventGridView;

  /**
   * Private; instances come only from bind, which has already checked each argument.
   */
  private FragmentEventsFilterBinding(@NonNull LinearLayout rootView, @NonNull Button clearButton,
      @NonNull ImageButton collapseImageButton, @NonNull CustomGridView eventGridView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.collapseImageButton = collapseImageButton;
    this.eventGridView = eventGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root rather than the parent, while a
    // non-null parent still supplies its layout params. addView then does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_events_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id holding the missing view's id; for example, it
    // holds R.id.event_grid_view when the grid is absent.
    missingId: {
      id = R.id.clear_button;
      Button clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.collapse_image_button;
      ImageButton collapseImageButton = rootView.findViewById(id);
      if (collapseImageButton == null) {
        break missingId;
      }

      id = R.id.event_grid_view;
      // The generic lookup is cast to CustomGridView at this assignment, so a different view type
      // with this id throws ClassCastException.
      CustomGridView eventGridView = rootView.findViewById(id);
      if (eventGridView == null) {
        break missingId;
      }

      // Binding a tree whose root is not a LinearLayout throws ClassCastException here.
      return new FragmentEventsFilterBinding((LinearLayout) rootView, clearButton,
          collapseImageButton, eventGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
