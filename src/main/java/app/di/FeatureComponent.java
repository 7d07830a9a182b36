package app.di;

import components.ComponentMarker;

import providers.InstanceProvider;
import providers.Memoizer;

import retained.RetainedComponent;

import retainedentry.LifecycleEntry;
import retainedentry.RetainedEntry;

/**
 * Retained component that holds one memoized instance of each ServiceProvider kind.
 */
public final class FeatureComponent implements RetainedComponent, LifecycleEntry, RetainedEntry, ComponentMarker {
   public final InstanceProvider firstProvider;
   public final FeatureComponent self = this;
   public final InstanceProvider secondProvider;
   public final AppComponent appComponent;
   public final InstanceProvider resourcesProvider;

   public FeatureComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      // The kinds must match ServiceProvider: 0 is the lifecycle, 1 the navigator and 2 the
      // snackbar controller.
      this.firstProvider = Memoizer.memoize(new ServiceProvider(appComponent, 0));
      this.secondProvider = Memoizer.memoize(new ServiceProvider(appComponent, 1));
      // Despite its name, this field provides the SnackbarController, which is built from
      // resources.
      this.resourcesProvider = Memoizer.memoize(new ServiceProvider(appComponent, 2));
   }

   public static InstanceProvider getSecondProvider(FeatureComponent featureComponent) {
      return featureComponent.secondProvider;
   }

   public static InstanceProvider getResourcesProvider(FeatureComponent featureComponent) {
      return featureComponent.resourcesProvider;
   }
}
