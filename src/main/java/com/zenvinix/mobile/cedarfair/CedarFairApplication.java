package com.zenvinix.mobile.cedarfair;

import android.app.Application;

import app.di.AppComponent;

import com.google.firebase.FirebaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The program's Application: it builds the app component once, on first use, from the application
 * context; the activities' component managers reach it through generatedComponent().
 */
public class CedarFairApplication extends Application implements GeneratedComponentManager<Object> {
    public static int defaultCount;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));

    /** Firebase starts with the application (its init provider's work on a device). */
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
