package com.renvodex.android.te2.tracker.system;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * True while the app is in the background, false while it is in the foreground, after the
 * process lifecycle.
 */
public class BackgroundStatusLiveData extends MutableLiveData<Boolean> implements DefaultLifecycleObserver {
    public static final BackgroundStatusLiveData instance = new BackgroundStatusLiveData();

    public static BackgroundStatusLiveData getInstance() {
        return instance;
    }

    private BackgroundStatusLiveData() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        setValue(false);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        setValue(true);
    }
}
