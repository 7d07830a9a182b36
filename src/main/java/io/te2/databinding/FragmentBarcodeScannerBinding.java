/*
 * Wraps the views of the barcode scanner layout (a camera preview surface, a capture window image,
 * a flash button and a linear layout) so callers reach them through fields instead of repeated
 * lookups. A binding comes from inflate, which inflates the layout and hands it to bind, or from
 * bind directly on an already inflated view. Bind fetches each view by id, and the private
 * constructor only stores them. The fields are final, so a binding stays tied to the one view tree
 * it was made from.
 */
package io.te2.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraSourcePreview;

  @NonNull
  public final AppCompatImageView captureWindow;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final LinearLayout linearLayout;

  private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraSourcePreview, @NonNull AppCompatImageView captureWindow,
      @NonNull Button flashButton, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.cameraSourcePreview = cameraSourcePreview;
    this.captureWindow = captureWindow;
    this.flashButton = flashButton;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view itself, so the view handed to bind is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's id. For
    // example, if capture_window is absent, the message names capture_window and the later views
    // are never looked up.
    missingId: {
      id = R.id.cameraSourcePreview;
      SurfaceView cameraSourcePreview = (SurfaceView) rootView.findViewById(id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.capture_window;
      AppCompatImageView captureWindow = (AppCompatImageView) rootView.findViewById(id);
      if (captureWindow == null) {
        break missingId;
      }

      id = R.id.flash_button;
      Button flashButton = (Button) rootView.findViewById(id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, cameraSourcePreview,
          captureWindow, flashButton, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
