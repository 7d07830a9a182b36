/*
 * Adapts an Android Drawable to a Compose Painter and keeps the drawable's callback, visibility
 * and animation in step with the remember lifecycle. The constructor records the intrinsic size in
 * a state holder and, when both dimensions are known, sizes the drawable to them. onRemembered
 * attaches a lazily built callback, shows the drawable and starts it if it animates, while
 * onForgotten and onAbandoned undo those steps in reverse order. onDraw resizes the drawable to
 * the draw area on each pass and draws it onto the native canvas; alpha, color filter and layout
 * direction go straight to the drawable.
 */
package graphics.painter;

import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import f3.InvalidateCallback;

import kotlin.Lazy;
import i60.ObservableState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import n2.Size2;

import o2.CanvasUtils;
import o2.ColorFilterWrapper;
import o2.DrawCanvas;

import app.poidetails.CoroutineUtils;
import app.poidetails.MathKt;

import q2.DrawingScope;

import androidx.compose.ui.graphics.painter.Painter;

import app.mapper.ComposeHelpers;

import composables.MutableStateFactory;

import v1.EmptyState;
import v1.MutableState2;
import androidx.compose.runtime.RememberObserver;

import app.wallet.scan.RangeUtilsKt;

import z3.LayoutDirection;

public final class DrawablePainter extends Painter implements RememberObserver {
    public final Drawable drawable;
    public final MutableState2 invalidationCount$delegate;
    public final MutableState2 sizeState$delegate;
    /**
     * Built on first use, so the same callback object is attached on every onRemembered.
     */
    public final ObservableState callbackHolder$delegate;

    public DrawablePainter(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");

        this.drawable = drawable;
        Integer initialCount = 0;
        EmptyState emptyState = EmptyState.INSTANCE;
        this.invalidationCount$delegate = MutableStateFactory.mutableStateOf(initialCount, emptyState);
        // Touching the shared lazy forces its holder class to initialize.
        Lazy lazyDefault = PainterDefaults.lazyDefault$delegate;
        // Falls back to the packed "unspecified" size when the drawable has no intrinsic size.
        long intrinsicSize = drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? ComposeHelpers.packSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : 9205357640488583168L;
        this.sizeState$delegate = MutableStateFactory.mutableStateOf(new Size2(intrinsicSize), emptyState);
        this.callbackHolder$delegate = CoroutineUtils.lazy(new InvalidateCallback(this, 21));
        // Negative intrinsic dimensions leave the bounds untouched; onDraw sets them anyway before
        // drawing.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void onForgotten() {
        onAbandoned();
    }

    @Override
    public final void onRemembered() {
        // Attaching the callback first lets the drawable report invalidations caused by the
        // visibility change and the animation start below.
        Drawable.Callback callback = (Drawable.Callback) this.callbackHolder$delegate.getValue();
        this.drawable.setCallback(callback);
        this.drawable.setVisible(true, true);
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        }
    }

    @Override
    public final void onAbandoned() {
        // Stops the animation before hiding the drawable and detaching the callback, the reverse
        // of onRemembered; onForgotten routes here too.
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).stop();
        }
        this.drawable.setVisible(false, false);
        this.drawable.setCallback(null);
    }

    @Override
    public final void applyAlpha(float f) {
        // Maps alpha from 0..1 to 0..255: 0.4 gives 102, and 2.0 gives 510, which is clamped to
        // 255.
        this.drawable.setAlpha(RangeUtilsKt.coerceIn(MathKt.roundToInt((((float)255) * f)), 0, 255));
    }

    @Override
    public final void applyColorFilter(ColorFilterWrapper colorFilterWrapper) {
        Drawable drawable = this.drawable;
        ColorFilter colorFilter = colorFilterWrapper != null ?  colorFilterWrapper.nativeColorFilter : null;
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void applyLayoutDirection(LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        int i;
        // Ltr maps to 0 and Rtl to 1, the values Android's layout direction constants use.
        switch (layoutDirection) {
            case Ltr:
                i = 0;
                break;
            case Rtl:
                i = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long getIntrinsicSize() {
        // Only the constructor writes this state, so the reported size is the drawable's intrinsic
        // size at construction.
        return ((Size2)this.sizeState$delegate.getValue()).packedValue;
    }

    @Override
    public final void onDraw(DrawingScope drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "<this>");
        DrawCanvas canvas = drawScope.getContext().getCanvas();
        // The value is unused; only the read itself matters here.
        ((Number) this.invalidationCount$delegate.getValue()).intValue();
        int width = MathKt.roundToInt(Size2.getWidth(drawScope.getSize()));
        int height = MathKt.roundToInt(Size2.getHeight(drawScope.getSize()));
        // Bounds follow the draw area on every pass; for example, a 100.4 by 49.6 area rounds to
        // 100 by 50.
        this.drawable.setBounds(0, 0, width, height);
        // Calling restore in finally keeps save and restore paired even if the drawable throws
        // while drawing.
        try {
            canvas.save();
            this.drawable.draw(CanvasUtils.toNativeCanvas(canvas));
        } finally {
            canvas.restore();
        }
    }
}
