/*
 * Re-invokes one of two count-based composables with a stored change mask. `classId` is taken
 * straight from the constructor, so callers choose the target: 0 calls `Badge`, and any other
 * value calls `PoiFooter`.
 */
package app.poi;

import kotlin.Unit;

import composables.PoiActionsKt;
import composables.PoiFooterKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class PoiSwitchContent implements Function2 {
    public final int classId;
    public final int $count;
    /**
     * Change mask from the original call. Its lowest bit is set before `updateChangedFlags`
     * processes it, for example 2 becomes 3.
     */
    public final int $$changed;

    public PoiSwitchContent(int count, int changed, int classId) {
        this.classId = classId;
        this.$count = count;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int count = this.$count;
        int changed = this.$$changed;
        // classId 0 renders the badge, any other value the footer.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PoiActionsKt.Badge(count, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            default:
                Composer footerComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PoiFooterKt.PoiFooter(count, footerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
