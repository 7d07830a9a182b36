/*
 * Collects emitted channel ids. For each one it builds a JSON object holding that id and a session
 * id read from the UAirship singleton. When the tracker is initialized, it stores the JSON text
 * under "user_metadata" in the tracker's shared preferences. It is a stateless singleton, and any
 * throwable from the body is rethrown unchanged through sneakyThrow.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.UAirship;

import flow.ValueCollector;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import tracking.Tracker;

public final class UserMetadataSaver implements ValueCollector {
   public static final UserMetadataSaver instance = new UserMetadataSaver();

   @Override
   public final Object emit(Object channelId, Continuation completion) {
      try {
         String channel = (String)channelId;
         String sessionId = UAirship.h().e.p;
         // JSONObject.put declares a checked JSONException, which is one reason for the catch-all
         // below. A null value removes the key instead of storing it.
         JSONObject metadata = (new JSONObject()).put("airshipChannelId", channel).put("airshipSessionId", sessionId);
         if (Tracker.initialized) {
            Context context = Tracker.context;
            if (context == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
            String metadataJson = metadata != null ? metadata.toString() : null;
            SharedPreferences preferences = context.getSharedPreferences("RadarSDK", 0);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere\u2026K\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = preferences.edit();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("user_metadata", metadataJson);
            // apply() writes in the background and reports no result, so a failed write goes
            // unnoticed here.
            editor.apply();
         }
         // When the tracker is not initialized, nothing is stored, yet the emit still completes
         // normally.
         return kotlin.Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked after erasure, so the original throwable is thrown as is. The
      // RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
