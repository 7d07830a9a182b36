package ui;

import i60.b0_2;

import v1.r_2;

import v60.n_2;

public final class RenderLambda implements n_2 {

    /**
     * Stateless singleton, so one instance serves every caller.
     */
    public static final RenderLambda INSTANCE = new RenderLambda();

    /**
     * Casts both arguments without checks, so callers must pass a v1.n_2 that is also an r_2 and a
     * Number.
     */
    @Override
    public final Object invoke(Object composer, Object num) {
        v1.n_2 composer2 = (v1.n_2) composer;
        // Only consult the composer when the flag bits equal 2
        if ((((Number) num).intValue() & 11) == 2) {
            r_2 composerImpl = (r_2) composer2;
            // When the check passes, V() runs on the composer before the shared b0_2.a result is
            // returned.
            if (composerImpl.G()) {
                composerImpl.V();
            }
        }
        return b0_2.a;
    }
}
