/*
 * Same shape as DefaultSubtypeHandler, but the result comes from state.c.b0(type). The singleton
 * holds no state, so INSTANCE can be shared.
 */
package type.system;

import type.system.c_2;
import type.system.z0_2;
import typesystem.f_2;
import typesystem.g_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LowerBoundSubtypeHandler extends c_2 {

    public static final LowerBoundSubtypeHandler INSTANCE = new LowerBoundSubtypeHandler();

    @NotNull
    @Override
    public g_2 e(@NotNull z0_2 state, @NotNull f_2 type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        return state.c.b0(type);
    }
}
