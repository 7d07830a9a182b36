/*
 * A base class for view models that receives an Android Context by injection as soon as it is
 * constructed.
 */
package com.renvodex.android.te2.user.base;

import android.content.Context;

import com.renvodex.android.te2.user.dagger.Dagger;

import javax.inject.Inject;

public class BaseViewModel {

    private Context context;

    public BaseViewModel() {
        // Injection runs in the base constructor, before subclass fields are initialised, so
        // getContext() is usable from then on.
        Dagger.getComponent().inject(this);
    }

    @Inject
    void setContext(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }
}
