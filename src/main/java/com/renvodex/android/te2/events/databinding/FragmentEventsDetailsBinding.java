/*
 * Holds typed references to the views of the fragment_events_details layout, so callers can reach
 * them without repeated findViewById calls. Both inflate overloads build the layout and pass its
 * root to bind. A caller can also call bind directly on a tree that is already inflated. bind
 * finds each required view by id and hands them all to the private constructor. The object keeps
 * nothing but these final references, so it is only as current as the view tree it was built from.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvodex.android.te2.events.R;

public final class FragmentEventsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every public field refers to a view found by
   * bind inside this root or as the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final Button eventDetailsCtaButton;

  @NonNull
  public final LinearLayout eventDetailsCtaLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout fabContainer;

  @NonNull
  public final TextView fabText;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final FrameLayout heroContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final NestedScrollView nestedScrollForNoHeroImage;

  @NonNull
  public final ProgressBar progressHeroImageView;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind passes
   * only views it has already checked for null.
   */
  private FragmentEventsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backImageView,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull Button eventDetailsCtaButton,
      @NonNull LinearLayout eventDetailsCtaLayout, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout fabContainer, @NonNull TextView fabText,
      @NonNull ImageView headerImageView, @NonNull FrameLayout heroContainer,
      @NonNull NestedScrollView nestedScroll, @NonNull NestedScrollView nestedScrollForNoHeroImage,
      @NonNull ProgressBar progressHeroImageView, @NonNull ConstraintLayout relativeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.collapsingToolBar = collapsingToolBar;
    this.eventDetailsCtaButton = eventDetailsCtaButton;
    this.eventDetailsCtaLayout = eventDetailsCtaLayout;
    this.fab = fab;
    this.fabContainer = fabContainer;
    this.fabText = fabText;
    this.headerImageView = headerImageView;
    this.heroContainer = heroContainer;
    this.nestedScroll = nestedScroll;
    this.nestedScrollForNoHeroImage = nestedScrollForNoHeroImage;
    this.progressHeroImageView = progressHeroImageView;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View type declared by ViewBinding so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gets no container to build layout params for the root, and
   * nothing is attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: a non-null parent still supplies the root's layout params, and the
    // call returns the layout's own root instead of the parent, which is what bind needs.
    // Attaching is done by addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_events_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; the cast to LinearLayout at the end throws
   * ClassCastException if the root is another type, even after every lookup has succeeded.
   */
  @NonNull
  public static FragmentEventsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control falls to
    // the throw with id still holding the id just tried. For example, if the toolbar is absent, id
    // is R.id.toolbar and the message names that resource.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image_view;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.collapsingToolBar;
      CollapsingToolbarLayout collapsingToolBar = rootView.findViewById(id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.event_details_cta_button;
      Button eventDetailsCtaButton = rootView.findViewById(id);
      if (eventDetailsCtaButton == null) {
        break missingId;
      }

      id = R.id.event_details_cta_layout;
      LinearLayout eventDetailsCtaLayout = rootView.findViewById(id);
      if (eventDetailsCtaLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_container;
      LinearLayout fabContainer = rootView.findViewById(id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fab_text;
      TextView fabText = rootView.findViewById(id);
      if (fabText == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = rootView.findViewById(id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.hero_container;
      FrameLayout heroContainer = rootView.findViewById(id);
      if (heroContainer == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      // Both scroll containers are required, so a layout that contains only one of them fails at
      // whichever check finds its id missing.
      id = R.id.nestedScrollForNoHeroImage;
      NestedScrollView nestedScrollForNoHeroImage = rootView.findViewById(id);
      if (nestedScrollForNoHeroImage == null) {
        break missingId;
      }

      id = R.id.progress_hero_image_view;
      ProgressBar progressHeroImageView = rootView.findViewById(id);
      if (progressHeroImageView == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to ConstraintLayout happens at this assignment; a
      // view of another type under this id throws ClassCastException here instead of reaching the
      // missing-id error.
      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text_view;
      TextView toolbarTitleTextView = rootView.findViewById(id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new FragmentEventsDetailsBinding((LinearLayout) rootView, appBarLayout, backImageView,
          collapsingToolBar, eventDetailsCtaButton, eventDetailsCtaLayout, fab, fabContainer,
          fabText, headerImageView, heroContainer, nestedScroll, nestedScrollForNoHeroImage,
          progressHeroImageView, relativeLayout, toolbar, toolbarTitleTextView);
    }
    // Turns the numeric id into its resource name so the message is readable; throwing instead of
    // returning null keeps the @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
