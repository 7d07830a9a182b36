/*
 * Converts a packed color from one RGB space to another through a single precomputed 3x3 matrix.
 * The constructor combines the source transform, any white-point adaptation and the destination's
 * inverse transform into adaptationMatrix. convert then decodes the source transfer curve, applies
 * the matrix and encodes with the destination curve. The spaces supply whitePoint, transform,
 * inverseTransform and transfer functions as NavigationDispatcher fields.
 */
package app.color;

import app.graphics.ColorCompanion;
import app.mapper.Mappers;

import java.util.Arrays;

public final class ChromaticAdaptedRgb extends ColorTransform {
    public final NavigationDispatcher sourceRgb;
    public final NavigationDispatcher destinationRgb;
    public final float[] adaptationMatrix;

    public ChromaticAdaptedRgb(NavigationDispatcher source, NavigationDispatcher destination, int intent) {
        super(destination, source, destination, null);
        float[] matrix;
        this.sourceRgb = source;
        this.destinationRgb = destination;
        WhitePoint destinationWhitePoint = destination.whitePoint;
        WhitePoint sourceWhitePoint = source.whitePoint;
        // When the two white points match, no adaptation is needed, and the matrix is simply the
        // destination inverse times the source transform.
        boolean sameWhitePoint = Mappers.isSameWhitePoint(sourceWhitePoint, destinationWhitePoint);
        float[] sourceTransform = source.transform;
        float[] destinationInverse = destination.inverseTransform;
        if (sameWhitePoint) {
            matrix = Mappers.multiplyMatrices3x3(destinationInverse, sourceTransform);
        } else {
            float[] srcXyz = sourceWhitePoint.toXyz();
            WhitePoint dstWhitePoint = destination.whitePoint;
            float[] dstXyz = dstWhitePoint.toXyz();
            WhitePoint reference = Illuminant.REFERENCE;
            boolean sourceIsReference = Mappers.isSameWhitePoint(sourceWhitePoint, reference);
            float[] referenceXyz = Illuminant.REFERENCE_XYZ;
            float[] adaptation = CheckoutRepository.DEFAULT.matrix;
            // A side already at Illuminant.REFERENCE is left alone; only the other side is adapted
            // to it. A copy of REFERENCE_XYZ is passed each time, so the shared array itself is
            // never handed to chromaticAdaptationMatrix.
            if (!sourceIsReference) {
                float[] referenceCopy = Arrays.copyOf(referenceXyz, 3);
                sourceTransform = Mappers.multiplyMatrices3x3(
                        Mappers.chromaticAdaptationMatrix(adaptation, srcXyz, referenceCopy), sourceTransform);
            }
            if (!Mappers.isSameWhitePoint(dstWhitePoint, reference)) {
                float[] referenceCopy = Arrays.copyOf(referenceXyz, 3);
                // The destination inverse is rebuilt by inverting the adapted forward transform,
                // so that it undoes the same adaptation applied on the way in.
                destinationInverse = Mappers.invertMatrix3x3(Mappers.multiplyMatrices3x3(
                        Mappers.chromaticAdaptationMatrix(adaptation, dstXyz, referenceCopy), destination.transform));
            }
            // With intent 3, the source transform is also scaled per component by source white XYZ
            // over destination white XYZ. For example, a source Z of 0.8 over a destination Z of
            // 1.0 gives a factor of 0.8.
            matrix = Mappers.multiplyMatrices3x3(destinationInverse, intent == 3
                    ? Mappers.multiplyComponentwise(new float[]{srcXyz[0] / dstXyz[0], srcXyz[1] / dstXyz[1], srcXyz[2] / dstXyz[2]}, sourceTransform)
                    : sourceTransform);
        }
        this.adaptationMatrix = matrix;
    }

    @Override
    public long convert(long color) {
        // Channels are unpacked from the long; alpha skips the transfer curves and the matrix and
        // is passed through unchanged.
        float red = ColorCompanion.red(color);
        float green = ColorCompanion.green(color);
        float blue = ColorCompanion.blue(color);
        float alpha = ColorCompanion.alpha(color);
        NavigationDispatcher source = this.sourceRgb;
        double rLinear = source.decodeTransfer.transfer((double) red);
        double gLinear = source.decodeTransfer.transfer((double) green);
        double bLinear = source.decodeTransfer.transfer((double) blue);
        float[] m = this.adaptationMatrix;
        // The matrix is read column-major: elements 0, 3 and 6 weight r, g and b for the first
        // output, elements 1, 4 and 7 for the second, and so on.
        float rAdapted = (m[0] * ((float) rLinear)) + (m[3] * ((float) gLinear)) + (m[6] * ((float) bLinear));
        float gAdapted = (m[1] * ((float) rLinear)) + (m[4] * ((float) gLinear)) + (m[7] * ((float) bLinear));
        float bAdapted = (m[2] * ((float) rLinear)) + (m[5] * ((float) gLinear)) + (((float) bLinear) * m[8]);
        NavigationDispatcher destination = this.destinationRgb;
        double rEncoded = destination.encodeTransfer.transfer((double) rAdapted);
        double gEncoded = destination.encodeTransfer.transfer((double) gAdapted);
        double bEncoded = destination.encodeTransfer.transfer((double) bAdapted);
        return androidx.compose.ui.graphics.ColorKt.Color((float) rEncoded, (float) gEncoded, (float) bEncoded, alpha, destination);
    }
}
