package com.renvodex.android.te2.user.viewmodel;

import com.renvodex.android.te2.user.base.BaseViewModel;

/**
 * Base for form view models that are told apart by an integer ID.
 */
public abstract class BaseBindingFormViewModel extends BaseViewModel {

    /**
     * Returns the ID of this form view model
     */
    public abstract int getId();
}
