/*
 * Abstract key that stores a set of flags and requires subclasses to define hashCode; the first
 * constructor argument is only null-checked.
 */
package type.system;

import type.system.o1_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.Set;

public abstract class TypeUsageKey {

    @NotNull
    public final Set flags;

    public TypeUsageKey(@NotNull o1_2 howThisTypeIsUsed, @NotNull Set flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        this.flags = flags;
    }

    @Override
    public abstract int hashCode();
}
