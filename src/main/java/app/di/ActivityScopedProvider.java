package app.di;

import javax.inject.Provider;

/**
 * The activity component's provider switch (Hilt's activity-level SwitchingProvider): the activity-scoped bindings by
 * id, on the app, retained and activity components. No line of the tree shows what id 0 builds, so it fails as the
 * other switches' unknown ids do.
 */
public final class ActivityScopedProvider implements Provider {
   public final AppComponent appComponent;
   public final FeatureComponent featureComponent;
   public final ViewModelRegistry activityComponent;
   public final int id;

   public ActivityScopedProvider(AppComponent appComponent, FeatureComponent featureComponent, ViewModelRegistry activityComponent, int id, int unused) {
      this.appComponent = appComponent;
      this.featureComponent = featureComponent;
      this.activityComponent = activityComponent;
      this.id = id;
   }

   @Override
   public Object get() {
      throw new AssertionError(this.id);
   }
}
