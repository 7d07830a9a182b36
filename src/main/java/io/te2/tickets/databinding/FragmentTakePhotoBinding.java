/*
 * Holds typed references to the photo-preview screen: a description text, a Group, an image view,
 * two buttons, and a nested LoadingViewBinding for the loading view. inflate builds the tree and
 * passes it to bind. bind looks up each required view in order and throws NullPointerException
 * naming the first id it cannot find. The loading view is found first as a plain View and then
 * wrapped by LoadingViewBinding.bind before the next lookup runs.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.renvodex.te2.core.databinding.LoadingViewBinding;

import io.te2.tickets.R;

public final class FragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPassPhotoDescriptionTv;

  @NonNull
  public final Group group;

  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ImageView passPhotoImageView;

  @NonNull
  public final Button takeAnotherOneButton;

  @NonNull
  public final Button useThisPhotoButton;

  private FragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPassPhotoDescriptionTv, @NonNull Group group,
      @NonNull LoadingViewBinding loadingView, @NonNull ImageView passPhotoImageView,
      @NonNull Button takeAnotherOneButton, @NonNull Button useThisPhotoButton) {
    this.rootView = rootView;
    this.addPassPhotoDescriptionTv = addPassPhotoDescriptionTv;
    this.group = group;
    this.loadingView = loadingView;
    this.passPhotoImageView = passPhotoImageView;
    this.takeAnotherOneButton = takeAnotherOneButton;
    this.useThisPhotoButton = useThisPhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; when attachToParent is true it is added
    // by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block, leaving id set to the failed id for the error
    // message.
    missingId: {
      id = R.id.add_pass_photo_description_tv;
      TextView addPassPhotoDescriptionTv = rootView.findViewById(id);
      if (addPassPhotoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because only its root is needed here; its inner views are bound
      // by LoadingViewBinding.bind below.
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check above, so LoadingViewBinding.bind always receives a found
      // view.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.pass_photo_image_view;
      ImageView passPhotoImageView = rootView.findViewById(id);
      if (passPhotoImageView == null) {
        break missingId;
      }

      id = R.id.take_another_one_button;
      Button takeAnotherOneButton = rootView.findViewById(id);
      if (takeAnotherOneButton == null) {
        break missingId;
      }

      id = R.id.use_this_photo_button;
      Button useThisPhotoButton = rootView.findViewById(id);
      if (useThisPhotoButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTakePhotoBinding((ConstraintLayout) rootView, addPassPhotoDescriptionTv,
          group, binding_loadingView, passPhotoImageView, takeAnotherOneButton, useThisPhotoButton);
    }
    // Reports the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
