/*
 * Maps type parameters to arguments by position. d takes a key's classifier and, if it is a
 * parameter whose index is in range and matches the parameter stored at that slot, returns the
 * argument at the same index; otherwise it returns null. b reports the nullable flag given at
 * construction, and e is true only when there are no arguments.
 */
package type.system;

import type.system.a1_2;
import type.system.c0_2;
import type.system.f1_2;
import type.system.j1_2;
import kotlin.jvm.internal.Intrinsics;
import l70.b1_2;
import l70.j_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndexedTypeProjection extends j1_2 {

    @NotNull
    public final b1_2[] parameters;

    @NotNull
    public final f1_2[] arguments;

    public final boolean isMarkedNullableFlag;

    public IndexedTypeProjection(
            @NotNull b1_2[] parameters,
            @NotNull f1_2[] arguments,
            boolean isMarkedNullable) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "parameters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.parameters = parameters;
        this.arguments = arguments;
        this.isMarkedNullableFlag = isMarkedNullable;
    }

    @Override
    public boolean b() {
        return this.isMarkedNullableFlag;
    }

    @Nullable
    @Override
    public f1_2 d(@NotNull c0_2 key) {
        a1_2 typeInfo = key.t0();
        j_2 classifier = typeInfo.j();

        b1_2 parameter = null;
        if (classifier instanceof b1_2) {
            parameter = (b1_2) classifier;
        }

        if (parameter != null) {
            // Example: with parameters [P0, P1] and arguments [A0, A1], a key whose classifier is
            // P1 at index 1 yields A1, while a parameter at index 2 yields null.
            int index = parameter.getIndex();

            b1_2[] parameters = this.parameters;
            // the argument only applies when the parameter at that index is the same one
            if (index < parameters.length && kotlin.jvm.internal.Intrinsics.areEqual(parameters[index].f(), parameter.f())) {
                return this.arguments[index];
            }
        }

        return null;
    }

    @Override
    public boolean e() {
        int length = this.arguments.length;
        return length == 0;
    }
}
