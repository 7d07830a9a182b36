/*
 * Stateless singleton override of e. It null-checks both arguments and returns state.c.D(type), so
 * the whole answer comes from the object held in the state's c field.
 */
package type.system;

import type.system.c_2;
import type.system.z0_2;
import typesystem.f_2;
import typesystem.g_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class DefaultSubtypeHandler extends c_2 {

    public static final DefaultSubtypeHandler INSTANCE = new DefaultSubtypeHandler();

    @NotNull
    @Override
    public g_2 e(@NotNull z0_2 state, @NotNull f_2 type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        return state.c.D(type);
    }
}
