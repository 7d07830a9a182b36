/*
 * Declares the data-binding class for the fragment_validate_ticket layout. It holds final
 * references to the error, loading and scanning views plus the bound ValidateTicketViewModel, and
 * leaves setting that model to a subclass. Its static inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, so the data-binding
 * library builds the concrete binding and callers receive it as this type. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package io.te2.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.te2.tickets.R;
import io.te2.tickets.validation.ValidateTicketViewModel;

public abstract class FragmentValidateTicketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final View grayBackground;

  @NonNull
  public final Group loadingContainer;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatButton scanBarcodeButton;

  @NonNull
  public final TextView scanningDisabledFooter;

  @NonNull
  public final TextView scanningDisabledInstructions;

  @NonNull
  public final TextView scanningEnabledFooter;

  @NonNull
  public final TextView scanningEnabledInstructions;

  @NonNull
  public final LinearLayout scanningEnabledLinearLayout;

  @NonNull
  public final EditText ticketBarcodeEditText;

  @NonNull
  public final Button validateTicketButton;

  /**
   * Read by the layout's bound expressions; written through the subclass implementation of
   * setValidateTicketViewModel, which also marks the binding dirty so the views refresh.
   */
  @Bindable
  protected ValidateTicketViewModel mValidateTicketViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks; the view arguments arrive already resolved and are stored as given.
   */
  protected FragmentValidateTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView errorImage, ConstraintLayout errorLayout, View grayBackground,
      Group loadingContainer, ProgressBar progressBar2, TextView progressText,
      AppCompatButton scanBarcodeButton, TextView scanningDisabledFooter,
      TextView scanningDisabledInstructions, TextView scanningEnabledFooter,
      TextView scanningEnabledInstructions, LinearLayout scanningEnabledLinearLayout,
      EditText ticketBarcodeEditText, Button validateTicketButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.grayBackground = grayBackground;
    this.loadingContainer = loadingContainer;
    this.progressBar2 = progressBar2;
    this.progressText = progressText;
    this.scanBarcodeButton = scanBarcodeButton;
    this.scanningDisabledFooter = scanningDisabledFooter;
    this.scanningDisabledInstructions = scanningDisabledInstructions;
    this.scanningEnabledFooter = scanningEnabledFooter;
    this.scanningEnabledInstructions = scanningEnabledInstructions;
    this.scanningEnabledLinearLayout = scanningEnabledLinearLayout;
    this.ticketBarcodeEditText = ticketBarcodeEditText;
    this.validateTicketButton = validateTicketButton;
  }

  /**
   * Implementations store the model and request a rebind so every expression is re-evaluated
   * against it; null is accepted.
   */
  public abstract void setValidateTicketViewModel(
      @Nullable ValidateTicketViewModel validateTicketViewModel);

  @Nullable
  public ValidateTicketViewModel getValidateTicketViewModel() {
    return mValidateTicketViewModel;
  }

  @NonNull
  public static FragmentValidateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValidateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding the library creates
    // for it; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<FragmentValidateTicketBinding>inflateInternal(inflater, R.layout.fragment_validate_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentValidateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValidateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a hierarchy itself.
    return ViewDataBinding.<FragmentValidateTicketBinding>inflateInternal(inflater, R.layout.fragment_validate_ticket, null, false, component);
  }

  @NonNull
  public static FragmentValidateTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValidateTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout; the cast assumes the library returns
    // the binding for fragment_validate_ticket.
    return (FragmentValidateTicketBinding)bind(component, view, R.layout.fragment_validate_ticket);
  }
}
