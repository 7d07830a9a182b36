/*
 * Composable text content for a feature flag. kind 0 passes the flag's title to ma_2.b, and any
 * other kind passes its description. invoke turns its second argument into an int and hands both
 * arguments to render, which skips the work when the flags and the composer allow it.
 */
package app.ui.debug;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import feature.flags.FeatureFlag;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import s1.ma_2;

public final class TextContentLambda implements Function2 {
    public final int kind;
    public final FeatureFlag model;

    /**
     * The flag comes first and the kind second.
     */
    public TextContentLambda(FeatureFlag featureFlag, int kind) {
        this.kind = kind;
        this.model = featureFlag;
    }

    public final void render(Composer composer, int i) {
        int kind = this.kind;
        FeatureFlag featureFlag = this.model;
        switch (kind) {
            case 0:
                // The text is skipped only when the changed bits masked by 11 equal 2 and the
                // composer reports it is skipping; in every other case it is emitted again.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // 131070 marks every parameter after the text as defaulted
                ma_2.b(featureFlag.getTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                ma_2.b(featureFlag.getDescription(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The second argument is cast to Number rather than Integer, so any boxed number
                // works, while a null throws on intValue and a non-Composer first argument throws
                // on the cast.
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
