/*
 * Wraps the tile_view layout: a FrameLayout root holding a content container, content image,
 * content text, title text, a checked indicator image and an included loading view. inflate
 * creates the view and may attach it, then bind looks up the six children in a fixed order. The
 * loading view is wrapped in its own LoadingViewBinding, so it is reached through that nested
 * binding. The first child that cannot be found stops binding with a NullPointerException naming
 * its resource.
 */
package com.renvodex.te2.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.R;
import com.renvodex.te2.core.view.CustomTextView;

/**
 * A view binding class for the layout {@code R.layout.tile_view}.
 */
public final class TileViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout tileViewContentContainer;

  @NonNull
  public final ImageView tileViewContentImage;

  @NonNull
  public final CustomTextView tileViewContentTextView;

  /**
   * Holds a nested binding rather than a view; its view is reached through getRoot() on this
   * object.
   */
  @NonNull
  public final LoadingViewBinding tileViewLoadingContainer;

  @NonNull
  public final CustomTextView tileViewTitleTextView;

  @NonNull
  public final ImageView titleViewCheckedIndicatorImageView;

  private TileViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout tileViewContentContainer, @NonNull ImageView tileViewContentImage,
      @NonNull CustomTextView tileViewContentTextView,
      @NonNull LoadingViewBinding tileViewLoadingContainer,
      @NonNull CustomTextView tileViewTitleTextView,
      @NonNull ImageView titleViewCheckedIndicatorImageView) {
    this.rootView = rootView;
    this.tileViewContentContainer = tileViewContentContainer;
    this.tileViewContentImage = tileViewContentImage;
    this.tileViewContentTextView = tileViewContentTextView;
    this.tileViewLoadingContainer = tileViewLoadingContainer;
    this.tileViewTitleTextView = tileViewTitleTextView;
    this.titleViewCheckedIndicatorImageView = titleViewCheckedIndicatorImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link TileViewBinding} by inflating
   * {@code R.layout.tile_view}.
   *
   * @param inflater Inflater used to inflate the view.
   * @return A new instance of {@link TileViewBinding}.
   */
  @NonNull
  public static TileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching is left to addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the six lookups so the shared failure path can name the
    // missing one; if the first four are found but the title text view is not, the break leaves id
    // at R.id.tile_view_title_text_view.
    int id;
    missingId: {
      id = R.id.tile_view_content_container;
      RelativeLayout tileViewContentContainer = rootView.findViewById(id);
      if (tileViewContentContainer == null) {
        break missingId;
      }

      id = R.id.tile_view_content_image;
      ImageView tileViewContentImage = rootView.findViewById(id);
      if (tileViewContentImage == null) {
        break missingId;
      }

      id = R.id.tile_view_content_text_view;
      CustomTextView tileViewContentTextView = rootView.findViewById(id);
      if (tileViewContentTextView == null) {
        break missingId;
      }

      id = R.id.tile_view_loading_container;
      // Looked up as a plain View because the nested binding does its own typing of this view.
      View tileViewLoadingContainer = rootView.findViewById(id);
      if (tileViewLoadingContainer == null) {
        break missingId;
      }
      // LoadingViewBinding.bind casts this view to LinearLayout, so a view of another type throws
      // ClassCastException here, before the title and indicator lookups that follow are made.
      LoadingViewBinding binding__tileViewLoadingContainer = LoadingViewBinding.bind(tileViewLoadingContainer);

      id = R.id.tile_view_title_text_view;
      CustomTextView tileViewTitleTextView = rootView.findViewById(id);
      if (tileViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.title_view_checked_indicator_image_view;
      ImageView titleViewCheckedIndicatorImageView = rootView.findViewById(id);
      if (titleViewCheckedIndicatorImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all six
      // children were bound.
      return new TileViewBinding((FrameLayout) rootView, tileViewContentContainer,
          tileViewContentImage, tileViewContentTextView, binding__tileViewLoadingContainer,
          tileViewTitleTextView, titleViewCheckedIndicatorImageView);
    }
    // Reached only by a break, so id names exactly the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
