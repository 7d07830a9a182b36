/*
 * A one-shot pre-draw listener that, just before the next frame, moves a banner dismiss layout to
 * a stored fraction along one axis and then unregisters itself.
 */
package app.ui4;

import android.view.ViewTreeObserver;

import com.urbanairship.iam.view.BannerDismissLayout;

public final class BannerFractionAnimator implements ViewTreeObserver.OnPreDrawListener {
    public final int axis;
    public final BannerDismissLayout layout;
    public final float fraction;

    public BannerFractionAnimator(BannerDismissLayout layout, float fraction, int axis) {
        this.axis = axis;
        this.layout = layout;
        this.fraction = fraction;
    }

    @Override
    public final boolean onPreDraw() {
        var axis = this.axis;
        var layout = this.layout;
        var fraction = this.fraction;

        switch (axis) {
            // Axis 0 selects X and any other value selects Y. Removing the listener after the
            // first call makes it run once, and returning true lets that frame draw.
            case 0 -> {
                layout.setXFraction(fraction);
                layout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
            default -> {
                layout.setYFraction(fraction);
                layout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        }
    }
}
