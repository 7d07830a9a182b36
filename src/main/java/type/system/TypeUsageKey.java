package type.system;

import type.system.o1_2;
import app.wallet.ui.d0_2;
import org.jetbrains.annotations.NotNull;

import java.util.Set;

public abstract class TypeUsageKey {

    @NotNull
    public final Set flags;

    public TypeUsageKey(@NotNull o1_2 howThisTypeIsUsed, @NotNull Set flags) {
        // howThisTypeIsUsed is passed to the check only and is never stored; flags is the only
        // state kept.
        d0_2.m(howThisTypeIsUsed, "howThisTypeIsUsed");
        this.flags = flags;
    }

    @Override
    public abstract int hashCode();
}
