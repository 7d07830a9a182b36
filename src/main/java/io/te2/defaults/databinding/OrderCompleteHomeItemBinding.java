/*
 * Gives typed access to the order_complete_home_item layout: an image, two text views and the
 * ConstraintLayout root. The root is exposed twice, once via getRoot() and once as
 * foodAndBevOrderCompleteLayout. inflate builds the tree, and bind resolves the children by id,
 * throwing a NullPointerException that names the first id not found.
 */
package io.te2.defaults.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.defaults.R;

public final class OrderCompleteHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foodAndBevOrderCompleteImage;

  /**
   * Points at the root view, not at a child; this field and getRoot() stay the same object for the
   * binding's life.
   */
  @NonNull
  public final ConstraintLayout foodAndBevOrderCompleteLayout;

  @NonNull
  public final TextView orderTvDescription;

  @NonNull
  public final TextView orderTvNumber;

  private OrderCompleteHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foodAndBevOrderCompleteImage,
      @NonNull ConstraintLayout foodAndBevOrderCompleteLayout,
      @NonNull TextView orderTvDescription, @NonNull TextView orderTvNumber) {
    this.rootView = rootView;
    this.foodAndBevOrderCompleteImage = foodAndBevOrderCompleteImage;
    this.foodAndBevOrderCompleteLayout = foodAndBevOrderCompleteLayout;
    this.orderTvDescription = orderTvDescription;
    this.orderTvNumber = orderTvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, so the attach step below is the only
    // place the view joins parent.
    View root = inflater.inflate(R.layout.order_complete_home_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteHomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.food_and_bev_order_complete_image;
      ImageView foodAndBevOrderCompleteImage = rootView.findViewById(id);
      if (foodAndBevOrderCompleteImage == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById; a root of another type fails here
      // with a ClassCastException rather than reaching the missing-id path.
      ConstraintLayout foodAndBevOrderCompleteLayout = (ConstraintLayout) rootView;

      id = R.id.order_tv_description;
      TextView orderTvDescription = rootView.findViewById(id);
      if (orderTvDescription == null) {
        break missingId;
      }

      id = R.id.order_tv_number;
      TextView orderTvNumber = rootView.findViewById(id);
      if (orderTvNumber == null) {
        break missingId;
      }

      return new OrderCompleteHomeItemBinding((ConstraintLayout) rootView,
          foodAndBevOrderCompleteImage, foodAndBevOrderCompleteLayout, orderTvDescription,
          orderTvNumber);
    }
    // Reached only through a break, so id is the id of the lookup that returned null. For example,
    // it is order_tv_number when the description resolves but the number does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
