/*
 * Base type for color spaces that have a name, a packed model value and an id; subclasses supply
 * component ranges and XYZ conversions. As used by ColorTransform, toXyzBits returns the first two
 * XYZ values packed into one long and toLinear returns the third. fromXyzBits builds a packed
 * color in a given space.
 */
package app.color;

import kotlin.jvm.internal.Intrinsics;

/**
 * A color space, identified by its name, its color model and an id between -1 and 63.
 * Colors are converted between color spaces through the XYZ values each space computes.
 */
public abstract class ColorSpace {
    public final int id;
    public final String name;
    public final long model;

    public ColorSpace(String name, long model, int id) {
        this.name = name;
        this.model = model;
        this.id = id;
        // An empty name, or an id outside -1 through 63 (for example 64 or -2), is rejected with
        // IllegalArgumentException.
        if (name.length() == 0) {
            throw new IllegalArgumentException(
                    "The name of a color space cannot be null and " + "must contain at least 1 character");
        } else if (id < -1 || id > 63) {
            throw new IllegalArgumentException("The id must be between -1 and 63");
        }
    }

    public abstract float getMaxComponent(int component);

    public abstract float getMinComponent(int component);

    public boolean isWideGamut() {
        return false;
    }

    public abstract long toXyzBits(float v0, float v1, float v2);

    public abstract float toLinear(float v0, float v1, float v2);

    /**
     * Equality requires the exact same runtime class, then the same id and name, then a model
     * match through StateHolder.modelEquals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorSpace colorSpace = (ColorSpace) obj;
        if (this.id != colorSpace.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, colorSpace.name)) {
            return false;
        }
        return StateHolder.modelEquals(this.model, colorSpace.model);
    }

    public abstract long fromXyzBits(float x, float y, float z, float alpha, ColorSpace colorSpace);

    /**
     * Mixes the name hash times 31 with the model through HashUtils.hash, then adds the id,
     * covering the same fields that equals compares.
     */
    public int hashCode() {
        int a = this.name.hashCode() * 31;
        int i = StateHolder.STABILITY;
        return this.id + strings.HashUtils.hash(this.model, a, 31);
    }

    public final String toString() {
        return this.name + " (id=" + this.id + ", model=" + StateHolder.modelToString(this.model) + ")";
    }
}
