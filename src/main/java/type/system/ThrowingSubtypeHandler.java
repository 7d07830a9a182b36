/*
 * Singleton override of e that checks both arguments are non-null and then throws
 * UnsupportedOperationException, so it never returns a value; a null argument fails the check
 * first.
 */
package type.system;

import type.system.c_2;
import type.system.z0_2;
import typesystem.f_2;
import typesystem.g_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Throws an exception if someone calls.
 */
public final class ThrowingSubtypeHandler extends c_2 {

    public static final ThrowingSubtypeHandler INSTANCE = new ThrowingSubtypeHandler();

    @NotNull
    @Override
    public g_2 e(@NotNull z0_2 state, @NotNull f_2 type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        throw new UnsupportedOperationException("Should not be called");
    }
}
