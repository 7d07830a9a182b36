/*
 * Combines two j1_2 instances in a fixed order. a and b are true if either part is true. d asks
 * first and falls back to second only when first returns null. c and f pass the input through
 * first and then feed that result to second.
 */
package type.system;

import type.system.c0_2;
import type.system.f1_2;
import type.system.j1_2;
import type.system.t1_2;
import kotlin.jvm.internal.Intrinsics;
import m70.i_2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnionTypeChecker extends j1_2 {

    @NotNull
    public final j1_2 first;

    @NotNull
    public final j1_2 second;

    public UnionTypeChecker(@NotNull j1_2 first, @NotNull j1_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean a() {
        return first.a() || second.a();
    }

    @Override
    public boolean b() {
        return first.b() || second.b();
    }

    @NotNull
    @Override
    public i_2 c(@NotNull i_2 annotations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotations, "annotations");
        // Example: if first maps annotations X to Y and second maps Y to Z, the result is Z;
        // swapping the two fields could change it.
        return second.c(first.c(annotations));
    }

    @Nullable
    @Override
    public f1_2 d(@NotNull c0_2 key) {
        f1_2 firstReplacement = first.d(key);
        // If both parts return null, the result is null.
        return firstReplacement != null ? firstReplacement : second.d(key);
    }

    @Override
    public c0_2 f(@NotNull c0_2 topLevelType, @NotNull t1_2 position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        return second.f(first.f(topLevelType, position), position);
    }
}
