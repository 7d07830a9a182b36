/*
 * An image span whose draw places the drawable so that its bottom sits half the font descent above
 * the bottom edge of the line.
 */
package app.ui4;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x,
                           int top,
                           int y, int bottom, Paint paint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "paint");

        canvas.save();

        var drawable = this.getDrawable();
        // The bottom of the bounds serves as the height, which holds when the drawable's bounds
        // start at top 0.
        var drawableHeight = drawable.getBounds().bottom;

        // Integer arithmetic: half the descent is rounded toward zero
        var finalY = bottom - drawableHeight - paint.getFontMetricsInt().descent / 2;

        // Example: bottom 40, height 24 and descent 7 give 40 - 24 - 3 = 13. The save and restore
        // calls keep this translation from affecting later drawing on the canvas.
        canvas.translate(x, finalY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }
}
