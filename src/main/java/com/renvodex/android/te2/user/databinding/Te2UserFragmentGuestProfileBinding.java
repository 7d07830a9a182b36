/*
 * Wraps the inflated te2_user_fragment_guest_profile layout in an object whose final fields hold
 * its child views, so callers reach them without doing their own lookups. Control runs from
 * inflate to bind to the private constructor. inflate builds the tree with LayoutInflater and can
 * add it to a parent, bind resolves every child by resource id, and the constructor only stores
 * the results. bind requires the root to be a RelativeLayout and every listed id to be present, so
 * it never returns a half-filled binding. The divider child is held as its own ViewDividerBinding
 * rather than as a bare view.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;
import com.renvodex.te2.core.view.CustomTextView;

/**
 * Provides access to all views in te2_user_fragment_guest_profile.
 */
@SuppressWarnings("unused")
public final class Te2UserFragmentGuestProfileBinding implements ViewBinding {
  /**
   * The root of the tree, which is the same object that was passed to bind. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields hold the children that bind found. The references cannot be reassigned
   * after construction, but the views they point to remain mutable.
   */
  @NonNull
  public final ConstraintLayout credentialLayout;

  /**
   * This holds a nested binding built from the view at R.id.divider, not the view itself.
   */
  @NonNull
  public final ViewDividerBinding divider;

  @NonNull
  public final ImageView dobHelp;

  /**
   * The edit text and the TextInputLayout below it are looked up separately by id. bind does not
   * check that one actually sits inside the other.
   */
  @NonNull
  public final TextInputEditText dobTextInputEditText;

  @NonNull
  public final TextInputLayout dobTextInputLayout;

  @NonNull
  public final TextView editPasswordLink;

  @NonNull
  public final TextView emailFieldHeaderText;

  @NonNull
  public final TextView emailFieldText;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final CardView footerView;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final ImageView lastNameHelp;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final ImageView nameHelp;

  @NonNull
  public final TextView passwordFieldHeaderText;

  @NonNull
  public final TextView passwordFieldText;

  @NonNull
  public final TextInputEditText phoneTextInputEditText;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The layout must declare CustomTextView, or a subclass of it, under this id, or bind fails when
   * it assigns the view to this field.
   */
  @NonNull
  public final CustomTextView signedInWithFBText;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument. The constructor itself validates nothing and just stores each
   * reference.
   */
  private Te2UserFragmentGuestProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout credentialLayout, @NonNull ViewDividerBinding divider,
      @NonNull ImageView dobHelp, @NonNull TextInputEditText dobTextInputEditText,
      @NonNull TextInputLayout dobTextInputLayout, @NonNull TextView editPasswordLink,
      @NonNull TextView emailFieldHeaderText, @NonNull TextView emailFieldText,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameInputLayout,
      @NonNull CardView footerView, @NonNull TextInputEditText lastNameEditText,
      @NonNull ImageView lastNameHelp, @NonNull TextInputLayout lastNameInputLayout,
      @NonNull ImageView nameHelp, @NonNull TextView passwordFieldHeaderText,
      @NonNull TextView passwordFieldText, @NonNull TextInputEditText phoneTextInputEditText,
      @NonNull TextInputLayout phoneTextInputLayout, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull CustomTextView signedInWithFBText) {
    this.rootView = rootView;
    this.credentialLayout = credentialLayout;
    this.divider = divider;
    this.dobHelp = dobHelp;
    this.dobTextInputEditText = dobTextInputEditText;
    this.dobTextInputLayout = dobTextInputLayout;
    this.editPasswordLink = editPasswordLink;
    this.emailFieldHeaderText = emailFieldHeaderText;
    this.emailFieldText = emailFieldText;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.footerView = footerView;
    this.lastNameEditText = lastNameEditText;
    this.lastNameHelp = lastNameHelp;
    this.lastNameInputLayout = lastNameInputLayout;
    this.nameHelp = nameHelp;
    this.passwordFieldHeaderText = passwordFieldHeaderText;
    this.passwordFieldText = passwordFieldText;
    this.phoneTextInputEditText = phoneTextInputEditText;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.signedInWithFBText = signedInWithFBText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call, narrowed to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static Te2UserFragmentGuestProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere. The caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Te2UserFragmentGuestProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the returned view the inflated root itself.
    // With attachToRoot true, LayoutInflater returns the parent instead, and bind would then
    // search under the wrong root. A non-null parent still supplies the root's LayoutParams.
    @NonNull View root = inflater.inflate(R.layout.te2_user_fragment_guest_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static Te2UserFragmentGuestProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was
    // absent. Lookups run in field order, so when several views are missing only the first one is
    // reported, for example credentialLayout ahead of divider.
    missingId: {
      id = R.id.credentialLayout;
      // findViewById is generic, so each assignment casts to the declared type. A view that is
      // present under this id but of another class fails with ClassCastException, not with the
      // missing-view error.
      ConstraintLayout credentialLayout = rootView.findViewById(id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Fetched as a plain View because only ViewDividerBinding.bind consumes it.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws surfaces even if later views
      // are also missing.
      ViewDividerBinding binding_divider = ViewDividerBinding.bind(divider);

      // The resource ids dob_help, last_name_help and name_help are snake_case while the fields
      // are camelCase, so search the layout by the id shown here, not by the field name.
      id = R.id.dob_help;
      ImageView dobHelp = rootView.findViewById(id);
      if (dobHelp == null) {
        break missingId;
      }

      id = R.id.dobTextInputEditText;
      TextInputEditText dobTextInputEditText = rootView.findViewById(id);
      if (dobTextInputEditText == null) {
        break missingId;
      }

      id = R.id.dobTextInputLayout;
      TextInputLayout dobTextInputLayout = rootView.findViewById(id);
      if (dobTextInputLayout == null) {
        break missingId;
      }

      id = R.id.editPasswordLink;
      TextView editPasswordLink = rootView.findViewById(id);
      if (editPasswordLink == null) {
        break missingId;
      }

      id = R.id.emailFieldHeaderText;
      TextView emailFieldHeaderText = rootView.findViewById(id);
      if (emailFieldHeaderText == null) {
        break missingId;
      }

      id = R.id.emailFieldText;
      TextView emailFieldText = rootView.findViewById(id);
      if (emailFieldText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      CardView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_help;
      ImageView lastNameHelp = rootView.findViewById(id);
      if (lastNameHelp == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = rootView.findViewById(id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.name_help;
      ImageView nameHelp = rootView.findViewById(id);
      if (nameHelp == null) {
        break missingId;
      }

      id = R.id.passwordFieldHeaderText;
      TextView passwordFieldHeaderText = rootView.findViewById(id);
      if (passwordFieldHeaderText == null) {
        break missingId;
      }

      id = R.id.passwordFieldText;
      TextView passwordFieldText = rootView.findViewById(id);
      if (passwordFieldText == null) {
        break missingId;
      }

      id = R.id.phoneTextInputEditText;
      TextInputEditText phoneTextInputEditText = rootView.findViewById(id);
      if (phoneTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneTextInputLayout;
      TextInputLayout phoneTextInputLayout = rootView.findViewById(id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signedInWithFBText;
      CustomTextView signedInWithFBText = rootView.findViewById(id);
      if (signedInWithFBText == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires the root itself to be a
      // RelativeLayout, so a different root class throws ClassCastException here, after all
      // lookups have passed.
      return new Te2UserFragmentGuestProfileBinding((RelativeLayout) rootView, credentialLayout,
          binding_divider, dobHelp, dobTextInputEditText, dobTextInputLayout, editPasswordLink,
          emailFieldHeaderText, emailFieldText, firstNameEditText, firstNameInputLayout, footerView,
          lastNameEditText, lastNameHelp, lastNameInputLayout, nameHelp, passwordFieldHeaderText,
          passwordFieldText, phoneTextInputEditText, phoneTextInputLayout, saveButton, scrollView,
          signedInWithFBText);
    }
    // Turns the numeric id back into its package:type/entry name, so a missing R.id.saveButton
    // yields a name ending in id/saveButton. getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, for example "Missing required view with ID:
    // " followed by the name ending in id/scrollView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
