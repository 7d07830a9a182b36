/*
 * Serves as the activity-retained Hilt component. It keeps the application component and three
 * DoubleCheck-wrapped ServiceProvider instances (kinds 0, 1 and 2: the retained lifecycle, a
 * Navigator and a SnackbarController), so each is built on its first get() and then reused for the
 * life of this component. Hilt's managers ask it for the retained lifecycle and for an activity
 * component builder. That builder captures one Activity and builds a ViewModelRegistry, which
 * reads the navigator and snackbar providers of this same component. The static getters hand those
 * two providers to other generated code.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureComponent implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
   /**
    * Kind 0 of ServiceProvider, a RetainedLifecycleImpl; getActivityRetainedLifecycle casts it
    * back to ActivityRetainedLifecycle.
    */
   public final Provider firstProvider;
   public final FeatureComponent self = this;
   /**
    * Kind 1, a Navigator over the app's NavigationManager; ViewModelRegistry casts it to
    * NavigationDispatcher for MainActivity.
    */
   public final Provider secondProvider;
   public final AppComponent appComponent;
   /**
    * Despite the field name, this holds kind 2, a SnackbarController built from the app's
    * Resources, not the Resources themselves.
    */
   public final Provider resourcesProvider;
   /** The POI video that the POI details cache and the fullscreen player reads (one per retained activity). */
   public final Provider mediaCarouselProvider = DoubleCheck.provider(media.MediaCarouselRepository::new);

   /**
    * Nothing is built here; each DoubleCheck defers its ServiceProvider until the first get() and
    * returns that same object afterwards.
    */
   public FeatureComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      this.firstProvider = DoubleCheck.provider(new ServiceProvider(appComponent, 0));
      this.secondProvider = DoubleCheck.provider(new ServiceProvider(appComponent, 1));
      this.resourcesProvider = DoubleCheck.provider(new ServiceProvider(appComponent, 2));
   }

   /** The activity-retained lifecycle that Hilt's retained component manager clears with the activity. */
   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) this.firstProvider.get();
   }

   /**
    * The activity component (ViewModelRegistry) that Hilt's ActivityComponentManager asks the retained component for,
    * once per activity.
    */
   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
         private Activity activity;

         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            // A null activity fails here, when it is passed in, instead of surfacing later inside
            // ViewModelRegistry.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
         }

         @Override
         public ActivityComponent build() {
            // Each build() makes a new registry, but all registries share this component's
            // providers. If activity(...) was never called, the field is still null and null is
            // passed on.
            return new ViewModelRegistry(FeatureComponent.this.appComponent, FeatureComponent.this, this.activity);
         }
      };
   }

   /**
    * Static form of the field read, so callers holding only the component can reach the navigator
    * provider.
    */
   public static Provider getSecondProvider(FeatureComponent featureComponent) {
      return featureComponent.secondProvider;
   }

   public static Provider getResourcesProvider(FeatureComponent featureComponent) {
      return featureComponent.resourcesProvider;
   }
}
