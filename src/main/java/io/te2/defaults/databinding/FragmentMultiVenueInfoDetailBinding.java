/*
 * Binds the fragment_multi_venue_info_detail layout: a LinearLayout root holding a LinearLayout
 * section and an ImageView. Both inflate overloads end in bind, which looks up the section layout
 * first and the image second. It returns the holder only when both exist, and otherwise throws
 * with the resource name of the first missing id.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class FragmentMultiVenueInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout type as the root but a different view, found by its own id inside the root.
   */
  @NonNull
  public final LinearLayout brandInfoDetailFragmentSectionLayout;

  @NonNull
  public final ImageView brandInfoDetailImage;

  private FragmentMultiVenueInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandInfoDetailFragmentSectionLayout,
      @NonNull ImageView brandInfoDetailImage) {
    this.rootView = rootView;
    this.brandInfoDetailFragmentSectionLayout = brandInfoDetailFragmentSectionLayout;
    this.brandInfoDetailImage = brandInfoDetailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiVenueInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiVenueInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching; parent, if non-null, only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_multi_venue_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiVenueInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.brand_info_detail_fragment_section_layout;
      // findViewById searches the root's hierarchy, so the section can sit at any depth below the
      // root.
      LinearLayout brandInfoDetailFragmentSectionLayout = (LinearLayout) rootView.findViewById(id);
      if (brandInfoDetailFragmentSectionLayout == null) {
        break missingId;
      }

      id = R.id.brand_info_detail_image;
      ImageView brandInfoDetailImage = (ImageView) rootView.findViewById(id);
      if (brandInfoDetailImage == null) {
        break missingId;
      }

      // The root is passed first and the section second. Both are LinearLayout, so swapping them
      // would still compile.
      return new FragmentMultiVenueInfoDetailBinding((LinearLayout) rootView,
          brandInfoDetailFragmentSectionLayout, brandInfoDetailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
