/*
 * Binds an input-field layout made of a text input layout with its edit text, an error image and a
 * LinearLayout root. bind finds the three children by id in a fixed order and reuses the root as
 * basicInputFieldRoot. It stops at the first missing id with an exception naming it. Both inflate
 * overloads end in bind, so every field of a returned instance is non-null.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;

public final class FieldHintInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText basicInputFieldEditText;

  @NonNull
  public final ImageView basicInputFieldErrorImage;

  @NonNull
  public final TextInputLayout basicInputFieldInputLayout;

  /**
   * Refers to the same LinearLayout as rootView, exposed under its own field.
   */
  @NonNull
  public final LinearLayout basicInputFieldRoot;

  private FieldHintInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText basicInputFieldEditText,
      @NonNull ImageView basicInputFieldErrorImage,
      @NonNull TextInputLayout basicInputFieldInputLayout,
      @NonNull LinearLayout basicInputFieldRoot) {
    this.rootView = rootView;
    this.basicInputFieldEditText = basicInputFieldEditText;
    this.basicInputFieldErrorImage = basicInputFieldErrorImage;
    this.basicInputFieldInputLayout = basicInputFieldInputLayout;
    this.basicInputFieldRoot = basicInputFieldRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldHintInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldHintInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated LinearLayout itself; the parent only lends layout
    // params unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.field_hint_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldHintInputBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.basic_input_field_edit_text;
      // findViewById is generic, so a view with this id but another type throws ClassCastException
      // on assignment instead of reaching the null check.
      TextInputEditText basicInputFieldEditText = rootView.findViewById(id);
      if (basicInputFieldEditText == null) {
        break missingId;
      }

      id = R.id.basic_input_field_error_image;
      ImageView basicInputFieldErrorImage = rootView.findViewById(id);
      if (basicInputFieldErrorImage == null) {
        break missingId;
      }

      id = R.id.basic_input_field_input_layout;
      TextInputLayout basicInputFieldInputLayout = rootView.findViewById(id);
      if (basicInputFieldInputLayout == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so there is no null check; it is the same view that was passed
      // in.
      LinearLayout basicInputFieldRoot = (LinearLayout) rootView;

      return new FieldHintInputBinding((LinearLayout) rootView, basicInputFieldEditText,
          basicInputFieldErrorImage, basicInputFieldInputLayout, basicInputFieldRoot);
    }
    // Reports whichever id was last assigned; for example, a missing error image gives "Missing
    // required view with ID: <package>:id/basic_input_field_error_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
