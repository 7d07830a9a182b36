package bidi;

import androidx.camera.core.impl.i0_2;

/**
 * Direction heuristic whose {@link #r()} result is a fixed flag.
 */
public final class BooleanDirectionHeuristic extends i0_2 {

    public final boolean rtl;

    public BooleanDirectionHeuristic(DirectionAlgorithm algorithm,
                                     boolean rtl) {
        super(algorithm, 1);
        this.rtl = rtl;
    }

    /**
     * Ignores the text and always returns the flag given at construction.
     */
    @Override
    public final boolean r() {
        return this.rtl;
    }
}
