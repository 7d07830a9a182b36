/*
 * Binds the fragment_multi_venue_info layout, a LinearLayout root holding one RecyclerView, to
 * typed fields. The inflate methods inflate the layout and delegate to bind. bind finds the
 * RecyclerView by id and throws NullPointerException naming that id when it is absent.
 */
package io.te2.refapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.te2.refapp.R;

public final class FragmentMultiVenueInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandInfoRecyclerView;

  private FragmentMultiVenueInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandInfoRecyclerView) {
    this.rootView = rootView;
    this.brandInfoRecyclerView = brandInfoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only sets layout parameters, and the view is added to
    // it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multi_venue_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiVenueInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandInfoRecyclerView;
      RecyclerView brandInfoRecyclerView = rootView.findViewById(id);
      if (brandInfoRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentMultiVenueInfoBinding((LinearLayout) rootView, brandInfoRecyclerView);
    }
    // Only the RecyclerView lookup can break out of the block, so this message always names
    // brandInfoRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
