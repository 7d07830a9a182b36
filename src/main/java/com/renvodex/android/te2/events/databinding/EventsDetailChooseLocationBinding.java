/*
 * Typed view binding for events_detail_choose_location, a LinearLayout holding a divider, an exit
 * ImageView, a RecyclerView and a title TextView. inflate builds the layout and passes its root to
 * bind, which looks the four children up by ID in that order and throws a NullPointerException
 * naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class EventsDetailChooseLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView eventsDetailChooseLocationExitBtn;

  @NonNull
  public final RecyclerView eventsDetailChooseLocationRv;

  @NonNull
  public final TextView titleTv;

  private EventsDetailChooseLocationBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView eventsDetailChooseLocationExitBtn,
      @NonNull RecyclerView eventsDetailChooseLocationRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.eventsDetailChooseLocationExitBtn = eventsDetailChooseLocationExitBtn;
    this.eventsDetailChooseLocationRv = eventsDetailChooseLocationRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsDetailChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsDetailChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; addView below attaches the root
    // when attachToParent is true, and a null parent with attach requested throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.events_detail_choose_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsDetailChooseLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // findViewById also checks the root itself, so this lookup would return the root if the root
      // carried the divider ID.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.events_detail_choose_location_exit_btn;
      ImageView eventsDetailChooseLocationExitBtn = rootView.findViewById(id);
      if (eventsDetailChooseLocationExitBtn == null) {
        break missingId;
      }

      id = R.id.events_detail_choose_location_rv;
      RecyclerView eventsDetailChooseLocationRv = rootView.findViewById(id);
      if (eventsDetailChooseLocationRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // title_tv is searched only under this root, so another layout's view with the same ID is
      // never picked up.
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the root to be a
      // LinearLayout.
      return new EventsDetailChooseLocationBinding((LinearLayout) rootView, divider,
          eventsDetailChooseLocationExitBtn, eventsDetailChooseLocationRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
