/*
 * Composable content that decides whether the hosting activity's intent carries a data URI
 * accepted by q_2.q0 against the fixed app link base. It passes that boolean to
 * ConnectivityBanner, then clears the intent's data when the result was true.
 */
package app.root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.components.ConnectivityBannerKt;
import kotlin.Unit;
import j90.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class OpenDeepLinkLambda implements kotlin.jvm.functions.Function2 {
    public static final OpenDeepLinkLambda Instance = new OpenDeepLinkLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Activity activity;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composer2 = (ComposerImpl) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.b;
        ComposerImpl currentComposer = (ComposerImpl) composer;
        Context context = (Context) currentComposer.consume(localContext);
        boolean opensDeepLink = true;
        // A context that is not an Activity leaves activity null. The intent then stays null and
        // opensDeepLink ends up false.
        if (!(context instanceof Activity)) {
            activity = null;
        } else {
            activity = (Activity) context;
        }
        Intent intent = null;
        if (activity != null) {
            intent = activity.getIntent();
        }
        // opensDeepLink starts true and becomes false when there is no data URI, or when q_2.q0,
        // given the URI's string form, the base string and false, returns false.
        if ((intent == null ? null : intent.getData()) == null || !q_2.q0(String.valueOf(intent.getData()), "https://app.themepark.example", false)) {
            opensDeepLink = false;
        }
        ConnectivityBannerKt.ConnectivityBanner(opensDeepLink, currentComposer, 0, 0);
        // The data is cleared only after the banner has been composed with true. A later
        // recomposition with the same intent then finds no data and passes false.
        if (opensDeepLink && intent != null) {
            intent.setData(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
