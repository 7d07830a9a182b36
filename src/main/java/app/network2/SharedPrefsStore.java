package app.network2;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;


/**
 * Session storage backed by SharedPreferences, created on first access rather than in the
 * constructor.
 */
public final class SharedPrefsStore implements SessionManager {

    public final Context context;
    // Lazily resolved preferences instance
    public final kotlin.Lazy prefs;

    public SharedPrefsStore(Context context) {
        this.context = context;
        // The preferences are not opened here; the lazy holder resolves them the first time
        // getValue runs.
        // (R8 merged this lambda into androidx.activity.e_2, case 24, which is not built.)
        this.prefs = kotlin.LazyKt.lazy(() -> context.getSharedPreferences("session", Context.MODE_PRIVATE));
    }

    public final SharedPreferences getPreferences() {
        Object prefs = this.prefs.getValue();
        // Fails fast if the lazy value resolved to null, before the cast.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "getValue(...)");
        return (SharedPreferences) prefs;
    }

    @Override
    public final void setCognitoCredentials(String refreshToken, String accessToken, String idToken) {
        getPreferences().edit().putString("cognito_refresh_token", refreshToken).putString("cognito_access_token", accessToken)
                .putString("cognito_id_token", idToken).apply();
    }

    @Override
    public final void logout() {
        getPreferences().edit().remove("cognito_refresh_token").remove("cognito_access_token").remove("cognito_id_token").apply();
    }
}
