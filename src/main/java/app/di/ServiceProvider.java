/*
 * Builds one retained-scope object chosen by kind on each get(): 0 gives a RetainedLifecycleImpl,
 * 1 a Navigator over the app's NavigationManager, and 2 a SnackbarController over the app's
 * Resources. Any other kind throws AssertionError. Every get() creates a new object, so
 * FeatureComponent wraps each instance in DoubleCheck to keep one per component.
 */
package app.di;

import android.content.res.Resources;

import app.snackbar.SnackbarController;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import navigation.Navigator;
import navigation.NavigationManager;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
   public final AppComponent appComponent;
   public final int kind;

   public ServiceProvider(AppComponent appComponent, int kind) {
      this.appComponent = appComponent;
      this.kind = kind;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      if (kind != 0) {
         AppComponent component = this.appComponent;
         if (kind != 1) {
            if (kind != 2) {
               // The error carries the bad kind; kind 3 gives the message "3".
               throw new AssertionError(kind);
            } else {
               return new SnackbarController((Resources)component.resources.get());
            }
         } else {
            return new Navigator((NavigationManager)component.navigationManagerProvider.get());
         }
      } else {
         return new RetainedLifecycleImpl();
      }
   }
}
