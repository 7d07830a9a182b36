/*
 * Base activity that lazily builds a single ActivityComponentManager for dependency injection and
 * hands out its component through generatedComponent. Its ViewModel factory wraps the platform
 * default factory in a HiltViewModelFactory rather than replacing it, so classes outside the
 * registered set still go through the default.
 */
package app.root;

import android.app.Activity;

import app.di.ViewModelRegistry;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Objects;
import java.util.Set;

public abstract class InjectableComponentActivity extends androidx.activity.ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public InjectableComponentActivity() {
        // Registered in the constructor, so i.ContextListener is called once a context becomes
        // available for this activity.
        addOnContextAvailableListener(new i.ContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelRegistry registry = (ViewModelRegistry) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);

        Set classNames = registry.viewModelClassNames();
        gj.ViewModelComponentBuilder componentsWrapper = new gj.ViewModelComponentBuilder(registry.appComponent, registry.kitComponent);

        // Fails fast if the default factory is null, because HiltViewModelFactory uses it for
        // classes that are not in classNames.
        Objects.requireNonNull(defaultFactory);
        return new dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(classNames, defaultFactory, componentsWrapper);
    }
}
