/*
 * List-item body that emits one Spacer, or skips its group when Compose reports nothing changed;
 * BrowseComposables wraps its shared INSTANCE.
 */
package browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

public final class SpacerItemContent implements Function3 {
    public static final SpacerItemContent INSTANCE = new SpacerItemContent();

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        LazyItemScope item = (LazyItemScope) o1;
        Composer composer = (Composer) o2;
        int i = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        ComposerImpl composerImpl;
        // Masking with 0x51 keeps bits 1, 16 and 64. The group is skipped only when the result is
        // exactly 16 and the composer is skipping, so 16 may skip while 17 always draws.
        if ((i & 0x51) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.m(Modifier.Companion, 8), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
