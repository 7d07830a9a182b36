/*
 * Singleton composable body that draws the bottom-sheet close drawable, loaded with
 * painterResource, with no content description and a modifier tagged "button_close".
 */
package app.ui.components3;


import com.cedarfair.dorneypark.R;

import androidx.compose.ui.Modifier.Companion;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class CloseButtonLambda implements Function2 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ComposerImpl composerImpl;
        // Masking the changed flags with 0xb and getting 2 means no input change was signalled;
        // only if the composer also reports skipping is the body skipped to the group end.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.a_2.k(androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier.Companion, 32),
                    "button_close");
            androidx.compose.foundation.a_2.c(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_bottomsheet_close, composer, 0), null, modifier, null, null,
                    0.0F, null, composer, 440, 120);
        }
        return kotlin.Unit.INSTANCE;
    }
}
