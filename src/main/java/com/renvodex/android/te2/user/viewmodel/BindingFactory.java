package com.renvodex.android.te2.user.viewmodel;

import com.renvodex.android.te2.user.BaseBinding;
import com.renvodex.android.te2.user.BaseViewHolder;

/**
 * Builds the binding that pairs a form view model with its view holder.
 */
public interface BindingFactory<VM extends BaseBindingFormViewModel, VH extends BaseViewHolder> {

    /**
     * Creates the appropriate binding for the given {@code VM}
     */
    BaseBinding<? extends VM, ? extends VH> createBinding();
}
