package com.renvodex.android.te2.user.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.viewmodel.AccountVerificationViewModel;
import com.renvodex.te2.core.util.Views;

/**
 * Base class for account verification view bindings.
 * <p>
 * This class provides some shared infrastructure for sub-classes so that they don't have to rewrite all of the same
 * boilerplate code for binding views for the shared parts of the user interface.
 *
 * @param <VM> One of the View Model sub-classes
 * @param <P>  One of the Presenter sub-classes
 */
public abstract class AccountVerificationViewBinding<VM extends AccountVerificationViewModel, P extends AccountVerificationViewBinding.Presenter> {
    /**
     * Interface for the presenter needed by view binding. This will get called by the view binding to inform the
     * presenter that the user has done something or perform a specific action.
     */
    public interface Presenter {
        void onRequestSendEmail();
    }

    private final VM viewModel;
    private final P presenter;

    private final Button submitButton;

    /**
     * Constructs a new view binding
     *
     * @param itemView  the view that contains <b>ALL</b> of the views referred in the layout blob
     * @param viewModel describes the view model needed to display the view
     * @param presenter presenter object that receives updates from the view (e.g. button presses)
     */
    public AccountVerificationViewBinding(View itemView, VM viewModel, P presenter) {
        // Order matters below: onBindViewStub is called before submitButton is assigned, so
        // subclasses must not call getSubmitButton() from inside onBindViewStub. Subclass fields
        // are also not yet initialised when it runs.
        super();
        this.viewModel = viewModel;
        this.presenter = presenter;

        // Unpack the supplied view model
        TextView titleTextView = Views.findView(itemView, R.id.accountVerificationTitleTextView);
        titleTextView.setText(viewModel.getTitle());

        TextView descriptionTextView = Views.findView(itemView, R.id.accountVerificationDescriptionTextView);
        descriptionTextView.setText(viewModel.getDescription());

        // The stub is used by subclasses to inflate the middle section of the view
        ViewStub viewStub = Views.findView(itemView, R.id.accountVerificationMiddleSectionStub);
        // The subclass inflates its middle section here, while the superclass constructor is still
        // running; only the view model and presenter are set at this point.
        onBindViewStub(viewStub);

        // Set our 'submit' button up
        submitButton = Views.findView(itemView, R.id.accountVerificationSubmitButton);
        submitButton.setText(viewModel.getButtonText());
        // The click is routed through the abstract hook so each subclass decides what "submit"
        // means, e.g. sending a code or requesting an email.
        submitButton.setOnClickListener(v -> onSubmitPressed());
    }

    protected final VM getViewModel() {
        return viewModel;
    }

    protected final P getPresenter() {
        return presenter;
    }

    protected final Button getSubmitButton() {
        return submitButton;
    }

    /**
     * Called when it is time to populate the middle section of the view.
     *
     * @param viewStub is the view stub initialized by the view to hold the middle section of the view.
     */
    protected abstract void onBindViewStub(ViewStub viewStub);

    /**
     * Called when the user presses the "submit" button the view.
     */
    protected abstract void onSubmitPressed();
}
