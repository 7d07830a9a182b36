/*
 * Ties an Epoxy model to one form view model and takes the model id from that view model, so each
 * view model maps to one list item.
 */
package com.renvodex.android.te2.user;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.renvodex.android.te2.user.dagger.Dagger;
import com.renvodex.android.te2.user.provider.UserLayoutProvider;
import com.renvodex.android.te2.user.viewmodel.BaseBindingFormViewModel;

public abstract class BaseBinding<VM extends BaseBindingFormViewModel, VH extends BaseViewHolder> extends EpoxyModelWithHolder<VH> {

    private final VM viewModel;

    protected BaseBinding(VM viewModel) {
        this.viewModel = viewModel;
        // The id is set in the constructor, so it is in place before the model is used and stays
        // the same for the same view model.
        id(viewModel.getId());
    }

    public final VM getViewModel() {
        return this.viewModel;
    }

    protected UserLayoutProvider getLayoutProvider() {
        // Looks up the component on every call instead of keeping it in a field.
        return Dagger.getComponent().getLayoutProvider();
    }
}
