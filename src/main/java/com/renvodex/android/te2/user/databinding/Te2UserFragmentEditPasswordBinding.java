/*
 * Declares the typed holder for the edit-password screen: nine bound views plus two observable
 * variables, a view model and a UI delegate. The setters are abstract, so a concrete subclass
 * decides how assigning either variable refreshes the views; the getters just return the stored
 * fields. Every inflate and bind overload funnels into the data-binding base class with this
 * screen's layout. Each uses the default binding component unless one is passed explicitly.
 */
package com.renvodex.android.te2.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.view.PasswordTooltipView;
import com.renvodex.android.te2.user.viewmodel.EditPasswordUiDelegate;
import com.renvodex.android.te2.user.viewmodel.EditPasswordViewModel;

public abstract class Te2UserFragmentEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPasswordTextInputLayout;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PasswordTooltipView tooltip;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass when it
   * rebinds; it is null until a model is assigned.
   */
  @Bindable
  protected EditPasswordViewModel mViewModel;

  /**
   * Same contract as mViewModel, but for the click delegate; it stays null until setDelegate runs.
   */
  @Bindable
  protected EditPasswordUiDelegate mDelegate;

  protected Te2UserFragmentEditPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText currentPasswordEditText,
      TextInputLayout currentPasswordTextInputLayout, TextView forgotPasswordButton,
      TextInputEditText newPasswordEditText, TextInputLayout newPasswordTextInputLayout,
      Button saveButton, ScrollView scrollView, Toolbar toolbar, PasswordTooltipView tooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  /**
   * The implementation in this package stores the model, starts observing it and schedules a
   * rebind, so the views change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable EditPasswordViewModel viewModel);

  @Nullable
  public EditPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDelegate(@Nullable EditPasswordUiDelegate delegate);

  @Nullable
  public EditPasswordUiDelegate getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static Te2UserFragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; a different component can only be supplied through
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Te2UserFragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates this screen's layout, attaches it when attachToRoot is true and
    // returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<Te2UserFragmentEditPasswordBinding>inflateInternal(inflater, R.layout.te2_user_fragment_edit_password, root, attachToRoot, component);
  }

  @NonNull
  public static Te2UserFragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Te2UserFragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<Te2UserFragmentEditPasswordBinding>inflateInternal(inflater, R.layout.te2_user_fragment_edit_password, null, false, component);
  }

  @NonNull
  public static Te2UserFragmentEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Te2UserFragmentEditPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout; the base class's generic result is cast to
    // this type.
    return (Te2UserFragmentEditPasswordBinding)bind(component, view, R.layout.te2_user_fragment_edit_password);
  }
}
