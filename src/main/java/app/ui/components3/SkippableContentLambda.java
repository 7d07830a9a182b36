/*
 * Wraps a content lambda so it runs only when recomposition needs it: render skips to the group
 * end when the changed bits signal no change and the composer is skipping, and otherwise calls the
 * content with changed flags of 0. All three classId branches in both methods run the same code.
 */
package app.ui.components3;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class SkippableContentLambda implements Function2 {
    public final int classId;
    public final Function2 content;

    /**
     * classId only picks a switch arm, and every arm behaves the same, so any int value gives the
     * same result.
     */
    public SkippableContentLambda(int classId, Function2 content) {
        this.classId = classId;
        this.content = content;
    }

    // Skips the content when nothing changed and the composer allows skipping.
    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        // Boxed once and passed as the content's changed argument, so the inner lambda always
        // receives 0 as its flags.
        Integer zero = 0;
        int classId = this.classId;
        Function2 content = this.content;
        switch (classId) {
            case 0:
                {
                    // The mask 0xb keeps bits 0, 1 and 3; a result of exactly 2 means no change
                    // was signalled, and both this and getSkipping must hold before skipping.
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    content.invoke(composer, zero);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            case 1:
                render((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                render((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }
}
