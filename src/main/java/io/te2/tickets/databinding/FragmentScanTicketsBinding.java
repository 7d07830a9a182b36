/*
 * Holds typed references to the views of the ticket-scanning screen: a CameraSourcePreview, two
 * texts, a ConstraintLayout and a settings button, under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind finds every view by id and throws NullPointerException naming
 * the first id it cannot find. No lookup is optional, so the layout must contain all five ids.
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.te2.tickets.R;
import biz.te2.seasonpasses.custom.CameraSourcePreview;

public final class FragmentScanTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraSourcePreview cameraSourcePreview;

  @NonNull
  public final TextView instructionBarcodeText;

  @NonNull
  public final TextView permissionsExplanation;

  @NonNull
  public final ConstraintLayout requestCameraPermission;

  @NonNull
  public final Button settingsBtn;

  private FragmentScanTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull CameraSourcePreview cameraSourcePreview, @NonNull TextView instructionBarcodeText,
      @NonNull TextView permissionsExplanation,
      @NonNull ConstraintLayout requestCameraPermission, @NonNull Button settingsBtn) {
    this.rootView = rootView;
    this.cameraSourcePreview = cameraSourcePreview;
    this.instructionBarcodeText = instructionBarcodeText;
    this.permissionsExplanation = permissionsExplanation;
    this.requestCameraPermission = requestCameraPermission;
    this.settingsBtn = settingsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanTicketsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed.
    missingId: {
      id = R.id.camera_source_preview;
      CameraSourcePreview cameraSourcePreview = rootView.findViewById(id);
      if (cameraSourcePreview == null) {
        break missingId;
      }

      id = R.id.instruction_barcode_text;
      TextView instructionBarcodeText = rootView.findViewById(id);
      if (instructionBarcodeText == null) {
        break missingId;
      }

      id = R.id.permissions_explanation;
      TextView permissionsExplanation = rootView.findViewById(id);
      if (permissionsExplanation == null) {
        break missingId;
      }

      id = R.id.request_camera_permission;
      ConstraintLayout requestCameraPermission = rootView.findViewById(id);
      if (requestCameraPermission == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      Button settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentScanTicketsBinding((LinearLayout) rootView, cameraSourcePreview,
          instructionBarcodeText, permissionsExplanation, requestCameraPermission, settingsBtn);
    }
    // The message holds the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
