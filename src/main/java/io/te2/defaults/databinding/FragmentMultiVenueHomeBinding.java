/*
 * Wraps the fragment_multi_venue_home layout, a RelativeLayout root with a LinearLayout named
 * content and a RecyclerView. The view is inflated unattached and added to parent if requested.
 * bind then finds content and then the RecyclerView, throwing on the first one missing.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class FragmentMultiVenueHomeBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout field content, so bind casts the root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView multiVenueHomeCardRecyclerView;

  private FragmentMultiVenueHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView multiVenueHomeCardRecyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.multiVenueHomeCardRecyclerView = multiVenueHomeCardRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiVenueHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiVenueHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_venue_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiVenueHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Only searched after content was found, so a layout lacking both reports content.
      id = R.id.multi_venue_home_card_recycler_view;
      RecyclerView multiVenueHomeCardRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (multiVenueHomeCardRecyclerView == null) {
        break missingId;
      }

      return new FragmentMultiVenueHomeBinding((RelativeLayout) rootView, content,
          multiVenueHomeCardRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the readable resource name of the id left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
