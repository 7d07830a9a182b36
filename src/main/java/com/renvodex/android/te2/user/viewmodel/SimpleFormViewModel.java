/*
 * Minimal form view model that returns the fixed id given when built and adds no other state.
 */
package com.renvodex.android.te2.user.viewmodel;

/**
 * Barebones {@link BaseBindingFormViewModel} implementation
 */
public class SimpleFormViewModel extends BaseBindingFormViewModel {

    private final int id;

    public SimpleFormViewModel(int id) {
        this.id = id;
    }

    @Override public int getId() {
        return id;
    }
}
