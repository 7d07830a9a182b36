/*
 * Reruns ComparisonRow.render for one feature row when Compose invokes it with a Composer,
 * replaying the modifier, index, container width, entry and flags captured at construction; the
 * second argument is unboxed and then ignored.
 */
package telnedor.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ComparisonRowAction implements Function2 {
    public final Modifier $modifier;
    public final int $index;
    public final float $containerWidth;
    public final Map.Entry $entry;
    public final int $$changed;
    public final int $$default;

    public ComparisonRowAction(Modifier modifier, int i, float f, Map.Entry entry, int i2, int i3) {
        this.$modifier = modifier;
        this.$index = i;
        this.$containerWidth = f;
        this.$entry = entry;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved changed flags get bit 1 set and pass through
        // RecomposeScopeImplKt.changedFlags, while the default mask is passed on unchanged.
        int i = this.$$changed | 1;
        int i2 = this.$$default;
        Map.Entry entry = this.$entry;
        // The captured entry must be non-null; a null one throws here before render runs.
        Intrinsics.checkNotNullParameter(entry, "$entry");
        ComparisonRow.render(this.$modifier, this.$index, this.$containerWidth, entry, composer, RecomposeScopeImplKt.changedFlags(i), i2);
        return Unit.INSTANCE;
    }
}
