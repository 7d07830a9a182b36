package com.renvodex.te2.core.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

/**
 * The entry point of the app's Glide module (what Glide's annotation processor generates for AppGlideModule): a
 * GlideRequests bound to the application's lifetime, which starts at once and never stops.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addListener(@NonNull LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(@NonNull LifecycleListener listener) {
            }
        };
        return new GlideRequests(Glide.get(app), lifecycle, Collections::emptySet, app);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return with(fragment.requireContext());
    }
}
