/*
 * Holds typed references to the views of the add-pass-photo bottom sheet layout. inflate builds
 * the view tree and hands its root to bind. bind looks up each required view by id and throws on
 * the first one it cannot find, naming that id. The root must be a ConstraintLayout, and it is
 * also exposed as constraintLayoutAddPassPhoto.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;

public final class FragmentAddPassPhotoBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addPassPhotoDescriptionTv;

  @NonNull
  public final TextView addPassPhotoTitleTv;

  @NonNull
  public final TextView choosePhoto;

  @NonNull
  public final ConstraintLayout constraintLayoutAddPassPhoto;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView takePhotoTv;

  @NonNull
  public final TextView textViewDismiss;

  private FragmentAddPassPhotoBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPassPhotoDescriptionTv, @NonNull TextView addPassPhotoTitleTv,
      @NonNull TextView choosePhoto, @NonNull ConstraintLayout constraintLayoutAddPassPhoto,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView takePhotoTv,
      @NonNull TextView textViewDismiss) {
    this.rootView = rootView;
    this.addPassPhotoDescriptionTv = addPassPhotoDescriptionTv;
    this.addPassPhotoTitleTv = addPassPhotoTitleTv;
    this.choosePhoto = choosePhoto;
    this.constraintLayoutAddPassPhoto = constraintLayoutAddPassPhoto;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.takePhotoTv = takePhotoTv;
    this.textViewDismiss = textViewDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAddPassPhotoBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params on the XML root are not resolved against a parent, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPassPhotoBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; it is then attached by hand. A true
    // attachToParent with a null parent throws NullPointerException here.
    View root = inflater.inflate(R.layout.fragment_add_pass_photo_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPassPhotoBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call while id
    // still holds the id that failed.
    missingId: {
      id = R.id.add_pass_photo_description_tv;
      TextView addPassPhotoDescriptionTv = rootView.findViewById(id);
      if (addPassPhotoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.add_pass_photo_title_tv;
      TextView addPassPhotoTitleTv = rootView.findViewById(id);
      if (addPassPhotoTitleTv == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      TextView choosePhoto = rootView.findViewById(id);
      if (choosePhoto == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup or null check.
      ConstraintLayout constraintLayoutAddPassPhoto = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.take_photo_tv;
      TextView takePhotoTv = rootView.findViewById(id);
      if (takePhotoTv == null) {
        break missingId;
      }

      id = R.id.textViewDismiss;
      TextView textViewDismiss = rootView.findViewById(id);
      if (textViewDismiss == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAddPassPhotoBottomSheetDialogBinding((ConstraintLayout) rootView,
          addPassPhotoDescriptionTv, addPassPhotoTitleTv, choosePhoto, constraintLayoutAddPassPhoto,
          line1, line2, line3, takePhotoTv, textViewDismiss);
    }
    // Reached only after a failed lookup. The message carries the full resource name of the first
    // missing id, checked in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
