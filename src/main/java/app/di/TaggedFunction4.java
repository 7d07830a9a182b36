/*
 * Runs one of several four-argument callbacks, chosen by kind. Kind 0 takes a tracking status,
 * location, events and user, but only checks the status for null. If the tracker is initialized,
 * it restores tracking when the "background_tracking" preference is set. It then starts tracking
 * with the preset options either way. Kind 1 and every other kind only cast their arguments, and
 * every branch returns Unit.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import callbacks.QuadCallback;

import com.zenvinix.mobile.cedarfair.CedarFairApplication;

import geometry.PointValue;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tracking.TrackStatus;
import tracking.Tracker;
import tracking.TrackingOptions;

import trackmodels.TrackEvent;
import trackmodels.TrackUser;

public final class TaggedFunction4 implements QuadCallback {
   public final int kind;

   public TaggedFunction4(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      Unit result = kotlin.Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         TrackStatus status = (TrackStatus)first;
         Location location = (Location)second;
         TrackEvent[] events = (TrackEvent[])third;
         TrackUser user = (TrackUser)fourth;
         int count = CedarFairApplication.defaultCount;
         // A null status throws here, before any tracker state is read.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "<unused var>");
         if (Tracker.initialized) {
            Context context = Tracker.context;
            if (context != null) {
               SharedPreferences preferences = context.getSharedPreferences("RadarSDK", 0);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026K\", Context.MODE_PRIVATE)");
               // A missing flag reads as false, so tracking is not restored on a fresh install.
               if (preferences.getBoolean("background_tracking", false)) {
                  Tracker.restoreTracking();
               }
            } else {
               // An initialized tracker without a context is treated as an uninitialized property,
               // and the exception ends the call.
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
         }
         // Runs whether or not the tracker was initialized, so tracking is started even when the
         // restore step was skipped.
         Tracker.startTracking(TrackingOptions.preset);
         return result;
      }
      case 1: {
         // Wrong argument types throw ClassCastException, and a null Float throws when unboxed; no
         // other work is done.
         PointValue start = (PointValue)first;
         PointValue end = (PointValue)second;
         ((Float)third).floatValue();
         ((Float)fourth).floatValue();
         return result;
      }
      default: {
         PointValue start = (PointValue)first;
         PointValue end = (PointValue)second;
         ((Float)third).floatValue();
         ((Float)fourth).floatValue();
         return result;
      }
      }
   }
}
