/*
 * Re-runs SectionLayout.render with the modifier, enabled flag, start and end padding, elevation,
 * content and flags captured at construction.
 */
package app.checkout.compose;

import app.screens.SectionLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SectionContainer implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final kotlin.jvm.functions.Function2 content;
    public final int defaultFlags;
    public final float elevation;
    public final boolean enabled;
    public final float paddingEnd;
    public final float paddingStart;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Values are stored as given; content is checked only when invoke runs.
     */
    public SectionContainer(androidx.compose.ui.Modifier modifier, boolean enabled, float paddingStart, float paddingEnd, float elevation, kotlin.jvm.functions.Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only content is checked for null; the modifier is passed on unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.content, "$content");
        // changedFlags gets bit 1 set before updateChangedFlags, and defaultFlags passes as is.
        // The change bits this call receives are ignored.
        SectionLayout.render(
                this.modifier,
                this.enabled,
                this.paddingStart,
                this.paddingEnd,
                this.elevation,
                this.content,
                (androidx.compose.runtime.Composer) composerArg,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
