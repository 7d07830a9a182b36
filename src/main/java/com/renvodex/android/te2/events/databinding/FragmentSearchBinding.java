/*
 * Holds typed references to the fragment_search layout. It is a ConstraintLayout with two
 * RecyclerViews, one for search results and one for categories, a browse-category label, an
 * empty-state text, a constraint Group, and an included divider held as a nested DividerBinding.
 * bind resolves each view by id and throws a NullPointerException naming the first one absent. The
 * root is exposed twice, as getRoot() and as rootCl, and both refer to the same object.
 */
package com.renvodex.android.te2.events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvodex.android.te2.events.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browseCategoryTv;

  /**
   * A nested binding for the included divider, built by DividerBinding.bind from that view's
   * subtree.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final TextView emptyViewTv;

  @NonNull
  public final RecyclerView eventsSearchCategoryRv;

  @NonNull
  public final RecyclerView eventsSearchRv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the views in
   * the category content can be shown or hidden together; which views it references is set in the
   * layout.
   */
  @NonNull
  public final Group groupCategoryContent;

  /**
   * The same object as rootView, taken from the root by a cast rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  /**
   * Private; only bind calls it, passing the root cast twice, once as rootView and once as rootCl.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browseCategoryTv, @NonNull DividerBinding divider,
      @NonNull TextView emptyViewTv, @NonNull RecyclerView eventsSearchCategoryRv,
      @NonNull RecyclerView eventsSearchRv, @NonNull Group groupCategoryContent,
      @NonNull ConstraintLayout rootCl) {
    this.rootView = rootView;
    this.browseCategoryTv = browseCategoryTv;
    this.divider = divider;
    this.emptyViewTv = emptyViewTv;
    this.eventsSearchCategoryRv = eventsSearchCategoryRv;
    this.eventsSearchRv = eventsSearchRv;
    this.groupCategoryContent = groupCategoryContent;
    this.rootCl = rootCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind while a non-null parent still
    // provides layout params; attaching then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id still set to that view's id; for example, it is
    // R.id.group_category_content when the Group is missing.
    missingId: {
      id = R.id.browse_category_tv;
      TextView browseCategoryTv = rootView.findViewById(id);
      if (browseCategoryTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // Taken as a plain View because it is the root of an included layout; its children are bound
      // by DividerBinding.bind on the next line.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.empty_view_tv;
      TextView emptyViewTv = rootView.findViewById(id);
      if (emptyViewTv == null) {
        break missingId;
      }

      id = R.id.events_search_category_rv;
      RecyclerView eventsSearchCategoryRv = rootView.findViewById(id);
      if (eventsSearchCategoryRv == null) {
        break missingId;
      }

      id = R.id.events_search_rv;
      RecyclerView eventsSearchRv = rootView.findViewById(id);
      if (eventsSearchRv == null) {
        break missingId;
      }

      // The generic lookup is cast to Group at this assignment; a view of another type with this
      // id throws ClassCastException.
      id = R.id.group_category_content;
      Group groupCategoryContent = rootView.findViewById(id);
      if (groupCategoryContent == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      // Reached only after all six lookups and the nested divider binding have succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, browseCategoryTv,
          binding_divider, emptyViewTv, eventsSearchCategoryRv, eventsSearchRv,
          groupCategoryContent, rootCl);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
