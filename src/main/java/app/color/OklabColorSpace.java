/*
 * Implements a Lab-style space where component 0 spans 0 to 1 and the others span -0.5 to 0.5.
 * fromXyzBits multiplies XYZ by lmsToXyzMatrix, takes cube roots, then multiplies by
 * xyzToLmsMatrix. toXyzBits and toLinear reverse these steps with the inverted matrices from the
 * static block, after clamping inputs. toXyzBits returns X and Y packed together, and toLinear
 * returns Z.
 */
package app.color;

import app.commerce2.ExploreComposables;
import app.mapper.Mappers;

public final class OklabColorSpace extends ColorSpace {
    public static final float[] lmsForward;
    public static final float[] lmsInverse;
    /**
     * Computed once by multiplying a fixed matrix with a chromatic adaptation between two fixed
     * white XYZ triples, using the default adaptation matrix. fromXyzBits applies it to incoming
     * XYZ.
     */
    public static final float[] lmsToXyzMatrix = Mappers.multiplyMatrices3x3(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, Mappers.chromaticAdaptationMatrix(CheckoutRepository.DEFAULT.matrix, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    /**
     * Applied in fromXyzBits to the cube-rooted values to produce the three output components.
     */
    public static final float[] xyzToLmsMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};

    static {
        // The inverses are taken here, after both matrices exist, because static fields initialize
        // in textual order and this block comes after them.
        float[] inverse = Mappers.invertMatrix3x3(lmsToXyzMatrix);
        lmsInverse = inverse;
        lmsForward = Mappers.invertMatrix3x3(xyzToLmsMatrix);
    }

    public OklabColorSpace(String name, long model, int id) {
        super(name, model, id);
    }

    @Override
    public final float getMaxComponent(int component) {
        // Component 0 tops out at 1.0; every other index is treated as topping out at 0.5.
        if (component == 0) {
            return 1.0f;
        }
        return 0.5f;
    }

    @Override
    public final float getMinComponent(int component) {
        if (component == 0) {
            return 0.0f;
        }
        return -0.5f;
    }

    @Override
    public final float toLinear(float v0, float v1, float v2) {
        // Inputs are clamped to the ranges that getMinComponent and getMaxComponent report. For
        // example, (1.2, -0.7, 0.1) becomes (1.0, -0.5, 0.1).
        if (v0 < 0.0f) {
            v0 = 0.0f;
        }
        if (v0 > 1.0f) {
            v0 = 1.0f;
        }
        if (v1 < -0.5f) {
            v1 = -0.5f;
        }
        if (v1 > 0.5f) {
            v1 = 0.5f;
        }
        if (v2 < -0.5f) {
            v2 = -0.5f;
        }
        if (v2 > 0.5f) {
            v2 = 0.5f;
        }
        float[] forward = lmsForward;
        float l = (forward[0] * v0) + (forward[3] * v1) + (forward[6] * v2);
        float m = (forward[1] * v0) + (forward[4] * v1) + (forward[7] * v2);
        float s = (forward[2] * v0) + (forward[5] * v1) + (forward[8] * v2);
        float[] inverse = lmsInverse;
        // Cubing reverses the cube roots taken in fromXyzBits. Using only elements 2, 5 and 8
        // yields just the Z value, which ColorTransform reads separately from the packed X and Y.
        return (l * l * l * inverse[2]) + (m * m * m * inverse[5]) + (s * s * s * inverse[8]);
    }

    @Override
    public final long toXyzBits(float v0, float v1, float v2) {
        if (v0 < 0.0f) {
            v0 = 0.0f;
        }
        if (v0 > 1.0f) {
            v0 = 1.0f;
        }
        if (v1 < -0.5f) {
            v1 = -0.5f;
        }
        if (v1 > 0.5f) {
            v1 = 0.5f;
        }
        if (v2 < -0.5f) {
            v2 = -0.5f;
        }
        if (v2 > 0.5f) {
            v2 = 0.5f;
        }
        float[] forward = lmsForward;
        float l = (forward[0] * v0) + (forward[3] * v1) + (forward[6] * v2);
        float m = (forward[1] * v0) + (forward[4] * v1) + (forward[7] * v2);
        float s = (forward[2] * v0) + (forward[5] * v1) + (forward[8] * v2);
        float[] inverse = lmsInverse;
        float x = (l * l * l * inverse[0]) + (m * m * m * inverse[3]) + (s * s * s * inverse[6]);
        float y = (l * l * l * inverse[1]) + (m * m * m * inverse[4]) + (s * s * s * inverse[7]);
        // X goes in the high 32 bits and Y in the low 32. Masking Y's bits keeps sign extension
        // from overwriting X when Y is negative.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    @Override
    public final long fromXyzBits(float x, float y, float z, float a, ColorSpace colorSpace) {
        float[] toLms = lmsToXyzMatrix;
        float l = (toLms[0] * x) + (toLms[3] * y) + (toLms[6] * z);
        float m = (toLms[1] * x) + (toLms[4] * y) + (toLms[7] * z);
        float s = (toLms[2] * x) + (toLms[5] * y) + (toLms[8] * z);
        // Each LMS value is cube-rooted before the final matrix; toXyzBits reverses this step by
        // cubing.
        float lRoot = ExploreComposables.cubeRoot(l);
        float mRoot = ExploreComposables.cubeRoot(m);
        float sRoot = ExploreComposables.cubeRoot(s);
        float[] toLab = xyzToLmsMatrix;
        return androidx.compose.ui.graphics.ColorKt.Color((toLab[0] * lRoot) + (toLab[3] * mRoot) + (toLab[6] * sRoot), (toLab[1] * lRoot) + (toLab[4] * mRoot) + (toLab[7] * sRoot), (toLab[2] * lRoot) + (toLab[5] * mRoot) + (sRoot * toLab[8]), a, colorSpace);
    }
}
