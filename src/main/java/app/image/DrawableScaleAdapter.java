/*
 * Adapts a float field on a target to a 0 to 10000 scale: writes divide the level by 10000 and
 * redraw, reads multiply back.
 */
package app.image;

public final class DrawableScaleAdapter extends androidx.camera.core.impl.i0_2 {
    public DrawableScaleAdapter(androidx.camera.core.impl.s_2 source, d.b_2 ignored) {
        super(source, 0);
    }

    public DrawableScaleAdapter(int variant) {
        // Variant 1 supplies a StreamLoader, any other value a ParcelFileDescriptorLoader.
        super(variant != 1 ? new ParcelFileDescriptorLoader(0) : new StreamLoader(0, 0), 7);
    }

    public DrawableScaleAdapter(Object target, int variant) {
        super(target, variant);
    }

    @Override
    public void A(Object target, float level) {
        xv.f_2 drawable = (xv.f_2) target;
        // A level of 5000 stores 0.5.
        drawable.o = level / 10000.0f;
        drawable.invalidateSelf();
    }

    @Override
    public float v(Object target) {
        return ((xv.f_2) target).o * 10000.0f;
    }
}
