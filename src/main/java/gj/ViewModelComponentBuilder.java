package gj;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.AppViewModelComponent;
import app.di.FeatureComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

/**
 * The view-model component's builder that the activity component hands Hilt's view-model factory: each view model
 * created gets a component of its own, with its saved-state handle and lifecycle, on the app and retained components.
 * (HandleViewModelFactory knows it as app.shared.AppViewModelComponentBuilder.)
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final FeatureComponent featureComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle lifecycle;

    public ViewModelComponentBuilder(AppComponent appComponent, FeatureComponent featureComponent) {
        this.appComponent = appComponent;
        this.featureComponent = featureComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.lifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.lifecycle, ViewModelLifecycle.class);
        return new AppViewModelComponent(this.appComponent, this.featureComponent, this.savedStateHandle);
    }
}
