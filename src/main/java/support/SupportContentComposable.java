/*
 * Re-invokes one of two section composables, LinkedTextList or SellaLor.relatedCategories, as a
 * two-argument lambda the composer calls to recompose. The constructor used fixes the class id:
 * the one taking the list before the heading sets 0, the one taking the heading first sets 1. Both
 * branches check the list, heading and handler for null, then forward the captured modifier,
 * heading, list, handler, defaults mask and count, along with the stored change flags with bit 1
 * added.
 */
package support;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.ComposableUtilsKt;

import app.sellalor.SellaLor;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SupportContentComposable implements Function2 {
    // 0 renders the linked text list, 1 the related categories.
    public final int $r8$classId;
    public final List $categories;
    public final int $changed;
    public final Function1 $onClick;
    public final int $$default;
    public final Modifier $modifier;
    public final String $heading;
    /**
     * Passed through unchanged as the third argument of either target composable.
     */
    public final int $count;

    /**
     * Arguments are modifier, list, heading, defaults mask, handler, change flags and count; this
     * form always sets class id 0.
     */
    public SupportContentComposable(Modifier modifier, List list, String str, int i, Function1 clickHandler, int i2, int i3) {
        this.$r8$classId = 0;
        this.$modifier = modifier;
        this.$categories = list;
        this.$heading = str;
        this.$$default = i;
        this.$onClick = clickHandler;
        this.$changed = i2;
        this.$count = i3;
    }

    /**
     * Same as above with heading and list swapped in the parameter list; this form always sets
     * class id 1.
     */
    public SupportContentComposable(Modifier modifier, String str, List list, int i, Function1 clickHandler, int i2, int i3) {
        this.$r8$classId = 1;
        this.$modifier = modifier;
        this.$heading = str;
        this.$categories = list;
        this.$$default = i;
        this.$onClick = clickHandler;
        this.$changed = i2;
        this.$count = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        int i2 = this.$changed;
        Function1 clickHandler = this.$onClick;
        List list = this.$categories;
        String str = this.$heading;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // A null list, heading or handler fails here with a null-parameter exception
                // naming the captured parameter.
                Intrinsics.checkNotNullParameter(list, "$items");
                Intrinsics.checkNotNullParameter(str, "$heading");
                Intrinsics.checkNotNullParameter(clickHandler, "$onStringLinkClick");
                // Arguments go in a different order from the constructor: defaults mask, updated
                // flags, count, composer, then modifier, heading, list and handler; stored flags 4
                // become 5 after the or with 1.
                ComposableUtilsKt.LinkedTextList(this.$$default, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.$count, composer, this.$modifier, str, list, clickHandler);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(str, "$heading");
                Intrinsics.checkNotNullParameter(list, "$relatedCategories");
                Intrinsics.checkNotNullParameter(clickHandler, "$onCategoryClick");
                // Uses the same argument order as the linked-text case, so both targets receive
                // the same flag and count values.
                SellaLor.relatedCategories(this.$$default, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.$count, composer2, this.$modifier, str, list, clickHandler);
                return Unit.INSTANCE;
        }
    }
}
