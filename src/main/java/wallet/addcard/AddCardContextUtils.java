/*
 * Static helpers for dependency wiring: one reads the application Context from an
 * ApplicationContextModule, and two return coroutine dispatchers from the Dispatchers object.
 */
package wallet.addcard;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import dagger.internal.Preconditions;

/**
 * Helpers that return a context or dispatcher after a null check through Preconditions.checkNotNullFromProvides,
 * failing before the value is used.
 */
public abstract class AddCardContextUtils implements javax.inject.Provider {
    /**
     * Takes the Context from the given module through its factory method; a null result fails at
     * the precondition.
     */
    public static Context requireContext(ApplicationContextModule holder) {
        Context ctx = ApplicationContextModule_ProvideContextFactory.provideContext(holder);
        Preconditions.checkNotNullFromProvides(ctx);
        return ctx;
    }

    /**
     * Returns the IO dispatcher from Dispatchers.getIO().
     */
    public static CoroutineDispatcher requireMainDispatcher() {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        CoroutineDispatcher instance = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }

    /**
     * Returns the main-thread dispatcher from Dispatchers.getMain().
     */
    public static CoroutineDispatcher requireIoDispatcher() {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return dispatcher;
    }
}
