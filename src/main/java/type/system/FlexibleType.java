/*
 * Holds a lower and an upper bound type and answers u0, T, r0, s0 and t0 by forwarding them to
 * delegate(), which subclasses choose. The bounds are only stored here. toString renders through a
 * shared renderer rather than an instance field, and renderAs is left to subclasses.
 */
package type.system;

import type.system.a1_2;
import type.system.g0_2;
import type.system.s1_2;
import type.system.t0_2;
import typesystem.e_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class FlexibleType extends s1_2 implements e_2 {

    @NotNull
    public final g0_2 lowerBound;

    @NotNull
    public final g0_2 upperBound;

    public FlexibleType(@NotNull g0_2 lowerBound, @NotNull g0_2 upperBound) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final boolean u0() {
        return delegate().u0();
    }

    @NotNull
    @Override
    public t80.n_2 T() {
        return delegate().T();
    }

    /**
     * Each forwarding method calls this afresh, so they all report whatever this returns at the
     * time of the call.
     */
    @NotNull
    public abstract g0_2 delegate();

    @NotNull
    @Override
    public final List r0() {
        return delegate().r0();
    }

    @NotNull
    @Override
    public final t0_2 s0() {
        return delegate().s0();
    }

    @NotNull
    @Override
    public final a1_2 t0() {
        return delegate().t0();
    }

    @NotNull
    public abstract String renderAs(@NotNull l80.n_2 renderer, @NotNull l80.q_2 options);

    @Override
    public String toString() {
        return l80.n_2.e.X(this);
    }

}
