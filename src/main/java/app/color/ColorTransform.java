/*
 * Holds the spaces and optional per-component scale used to move a packed color through XYZ.
 * convert reads X and Y from one packed long and Z from toLinear, both on the space in the
 * destination field. It multiplies by scale when present, then lets intermediate build the result
 * tagged with the space in the source field. The three-argument constructor adapts RGB-model
 * spaces and derives the scale.
 */
package app.color;

import app.graphics.ColorCompanion;
import app.mapper.Mappers;

/**
 * Intermediate representation used to transform a color from one color space
 * to another.
 */
public class ColorTransform {
    public final ColorSpace destination;
    public final ColorSpace intermediate;
    public final float[] scale;
    public final ColorSpace source;

    public ColorTransform(ColorSpace source, ColorSpace destination, ColorSpace intermediate, float[] scale) {
        this.source = source;
        this.destination = destination;
        this.intermediate = intermediate;
        this.scale = scale;
    }

    /**
     * Stores the given destination in the source field, the adapted source in destination and the
     * adapted destination in intermediate; convert reads the fields in exactly that arrangement.
     */
    public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
        this(destination, adaptIfNeeded(source), adaptIfNeeded(destination), computeScale(source, destination, intent));
    }

    /**
     * Only intent 3 can produce a scale, and only when exactly one side has the RGB model. The RGB
     * side contributes its white point XYZ, the other side contributes REFERENCE_XYZ, and the
     * result is source over destination per component. Both or neither side being RGB gives null.
     */
    private static float[] computeScale(ColorSpace source, ColorSpace destination, int intent) {
        long rgbModel = StateHolder.RGB_MODEL;
        if (intent == 3) {
            boolean sRgbSource = StateHolder.modelEquals(source.model, rgbModel);
            boolean sRgbDest = StateHolder.modelEquals(destination.model, rgbModel);
            if (sRgbSource && sRgbDest) {
                return null;
            }
            if (sRgbSource || sRgbDest) {
                NavigationDispatcher rgb = (NavigationDispatcher) (sRgbSource ? source : destination);
                float[] srcWhitePoint = Illuminant.REFERENCE_XYZ;
                float[] dstWhitePoint = Illuminant.REFERENCE_XYZ;
                WhitePoint rgbWhitePoint = rgb.whitePoint;
                if (sRgbSource) {
                    float[] adaptedWhitePoint = rgbWhitePoint.toXyz();
                    srcWhitePoint = adaptedWhitePoint;
                }
                if (sRgbDest) {
                    dstWhitePoint = rgbWhitePoint.toXyz();
                }
                return new float[]{srcWhitePoint[0] / dstWhitePoint[0], srcWhitePoint[1] / dstWhitePoint[1], srcWhitePoint[2] / dstWhitePoint[2]};
            }
        }
        return null;
    }

    /**
     * Spaces without the RGB model are returned as they are; only RGB ones go through
     * Mappers.adaptWhitePoint.
     */
    private static ColorSpace adaptIfNeeded(ColorSpace colorSpace) {
        long rgbModel = StateHolder.RGB_MODEL;
        if (StateHolder.modelEquals(colorSpace.model, rgbModel)) {
            return Mappers.adaptWhitePoint(colorSpace);
        }
        return colorSpace;
    }

    public long convert(long color) {
        float r = ColorCompanion.red(color);
        float g = ColorCompanion.green(color);
        float b = ColorCompanion.blue(color);
        float a = ColorCompanion.alpha(color);
        ColorSpace colorSpace = this.destination;
        long xyz = colorSpace.toXyzBits(r, g, b);
        // The high 32 bits hold X and the low 32 bits hold Y, each as raw float bits.
        float x = Float.intBitsToFloat((int) (xyz >> 32));
        float y = Float.intBitsToFloat((int) (xyz & 4294967295L));
        float z = colorSpace.toLinear(r, g, b);
        float[] factors = this.scale;
        // A null scale leaves X, Y and Z as computed.
        if (factors != null) {
            x *= factors[0];
            y *= factors[1];
            z *= factors[2];
        }
        return this.intermediate.fromXyzBits(x, y, z, a, this.source);
    }
}
