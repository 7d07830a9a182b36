/*
 * Draws a component's content and then overlays a horizontal colour fade on each side, showing how
 * far it can scroll. The left fade is sized from the distance already scrolled and the right fade
 * from the distance left. Both distances are read through ScrollOffsetReader in derived state and
 * capped at the fade length in pixels.
 */
package app.ui.scroll;

import kotlin.Unit;
import brush.Brushes;
import drawing.ContentDrawScope;
import drawing.DrawRectUtils;
import kotlin.jvm.functions.Function1;
import geometry.SizeUtils;
import graphics.ColorCompanion;
import kotlin.jvm.internal.Intrinsics;
import node.DrawScope;
import ranges.MathUtils;
import androidx.compose.runtime.State;
import app.ui.AppScreensKt;
import scrolling.ScrollState;
import sizes.OffsetUtils;
import state.DerivedStateUtils;
import util.CollectionUtils;

public final class ScrollFadeDrawer implements Function1 {

    public final float fadeLength;

    public final long color;

    public final ScrollState scrollState;

    public ScrollFadeDrawer(float fadeLength, long color, ScrollState scrollState) {
        this.fadeLength = fadeLength;
        this.color = color;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object arg) {
        ContentDrawScope drawWithContent = (ContentDrawScope) arg;
        ScrollState scrollState = this.scrollState;
        Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
        DrawScope drawScope = (DrawScope) drawWithContent;
        float fadeLength = this.fadeLength;
        final float fadePx = drawScope.toPx(fadeLength);
        final State scrolledState = DerivedStateUtils.derivedStateOf(new ScrollOffsetReader(scrollState, 0));
        final State remainingState = DerivedStateUtils.derivedStateOf(new ScrollOffsetReader(scrollState, 1));
        // Each fade grows with the scrolled distance on its side, up to the full fade length
        final float startFade = MathUtils.coerceAtMost(((Number) scrolledState.getValue()).intValue() / fadePx, 1.0f) * fadePx;
        // Like the left side, this works out to min(distance, fadePx). With a 48 px fade, 12 px
        // remaining gives 12/48 = 0.25 and so a 12 px fade, 100 px is capped at 48 px, and at the
        // scroll end 0 remaining leaves no right fade.
        final float endFade = MathUtils.coerceAtMost(((Number) remainingState.getValue()).intValue() / fadePx, 1.0f) * fadePx;
        // Content is drawn first so that both gradient rectangles paint over it.
        drawScope.drawContent();
        DrawRectUtils canvasScope = drawScope.canvasDrawScope;
        long height = SizeUtils.getHeight(canvasScope.getSize());
        ColorCompanion[] startColors = {new ColorCompanion(this.color), new ColorCompanion(ColorCompanion.TRANSPARENT)};
        // The left rectangle starts at the origin and is startFade wide. Its gradient runs from
        // the solid colour at x = 0 to transparent at startFade.
        DrawRectUtils.drawRect(drawWithContent, Brushes.horizontalGradient(CollectionUtils.listOf(startColors), 0.0f, startFade), 0L, OffsetUtils.packSize(startFade, height), 0.0f, null, 122);
        ColorCompanion[] endColors = {new ColorCompanion(ColorCompanion.TRANSPARENT), new ColorCompanion(this.color)};
        // The right gradient starts endFade pixels before the right edge and ends at the edge,
        // reaching the solid colour there.
        float endFadeStart = SizeUtils.getWidth(canvasScope.getSize()) - endFade;
        long endTopLeft = AppScreensKt.packFloats(SizeUtils.getWidth(canvasScope.getSize()) - endFade, 0.0f);
        DrawRectUtils.drawRect(drawWithContent, Brushes.horizontalGradient(CollectionUtils.listOf(endColors), endFadeStart, SizeUtils.getWidth(canvasScope.getSize())), endTopLeft, 0L, 0.0f, null, 124);
        return Unit.INSTANCE;
    }
}
