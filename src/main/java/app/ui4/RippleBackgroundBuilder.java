package app.ui4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a rectangle background from the public fields, which callers set before calling
 * createDrawable. Every call makes a new drawable, so later field changes don't affect ones
 * already built.
 */
public final class RippleBackgroundBuilder {
    public final Context context;
    public int backgroundColor;
    public float cornerRadius;
    public int cornerFlags;
    public int strokeWidth;
    public Integer strokeColor;
    public Integer rippleColor;

    public RippleBackgroundBuilder(Context context) {
        this.context = context;
    }

    /**
     * Creates the [Drawable] with all specified parameters.
     *
     * @return a [RippleDrawable] or [GradientDrawable] according to [rippleColor]
     */
    public final Drawable createDrawable() {
        // Convert stroke width from dp to px
        var strokeWidthPx = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (float) this.strokeWidth,
                this.context.getResources().getDisplayMetrics()));

        // Use backgroundColor as fallback if strokeColor is not specified
        var finalStrokeColor = (this.strokeColor != null ? this.strokeColor : this.backgroundColor);

        // Convert corner radius from dp to px
        var cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.cornerRadius, this.context.getResources().getDisplayMetrics());

        // Build corner radii array based on corner flags
        var cornerRadii = new float[8];
        // cornerFlags bits: 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left. Each corner
        // takes an x and a y radius, so it fills two slots. Unset corners stay at 0, which makes
        // them square. For example, flags 3 rounds only the top two corners.
        if ((this.cornerFlags & 1) == 1) {
            // Top-left
            cornerRadii[0] = cornerRadius;
            cornerRadii[1] = cornerRadius;
        }
        if ((this.cornerFlags & 2) == 2) {
            // Top-right
            cornerRadii[2] = cornerRadius;
            cornerRadii[3] = cornerRadius;
        }
        if ((this.cornerFlags & 4) == 4) {
            // Bottom-right
            cornerRadii[4] = cornerRadius;
            cornerRadii[5] = cornerRadius;
        }
        if ((this.cornerFlags & 8) == 8) {
            // Bottom-left
            cornerRadii[6] = cornerRadius;
            cornerRadii[7] = cornerRadius;
        }

        // Create the base drawable
        var drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(cornerRadii);
        drawable.setColor(this.backgroundColor);
        // With no strokeColor, the stroke uses the fill color, so the border width adds no visible
        // edge.
        drawable.setStroke(strokeWidthPx, finalStrokeColor);

        // Wrap in a RippleDrawable if rippleColor is set
        if (this.rippleColor != null) {
            var rippleColors = ColorStateList.valueOf(this.rippleColor);
            kotlin.jvm.internal.Intrinsics.checkNotNull(rippleColors, "valueOf(...)");
            // The mask reuses the same radii, so the ripple is clipped to the rounded shape and
            // doesn't spill into square corners.
            return new RippleDrawable(
                    rippleColors,
                    drawable,
                    new ShapeDrawable(new RoundRectShape(cornerRadii, null, null))
            );
        }
        return drawable;
    }
}
