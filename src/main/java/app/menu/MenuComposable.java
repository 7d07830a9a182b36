/*
 * One Function2 class serves three composables, chosen by $r8$classId: 0 draws ItemList.Content, 1
 * draws AppScreens.ShowsSection, and any other value draws AppScreens.EventsSection. Each instance
 * captures a modifier, a list, a click callback and the two flag masks when it is built. invoke
 * then receives a Composer and an int and replays the captured arguments into the chosen
 * composable. The class has the (Composer, Int) shape that Compose uses for a block that re-runs a
 * composable, and it returns Unit on every path.
 */
package app.menu;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.poidetails.AppScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composables.ItemList;

public final class MenuComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final List $events;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final int $r8$classId;

    /**
     * The parameter order differs from the field order: the changed and default masks come first,
     * then the selector, then the modifier, list and callback.
     */
    public MenuComposable(int changed, int defaultFlags, int classId, Modifier modifier, List list, Function1 clickHandler) {
        this.$r8$classId = classId;
        this.$events = list;
        this.$modifier = modifier;
        this.$onClick = clickHandler;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List obj3 = this.$events;
        // The selector is fixed when the object is built, so a given instance always draws the
        // same composable.
        switch (this.$r8$classId) {
            case 0:
                Modifier modifier = this.$modifier;
                // Sets bit 0 of the saved changed mask and passes it through updateChangedFlags.
                // The default mask is forwarded as captured, so the re-run sees the same defaulted
                // parameters.
                int r = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i = this.$$default;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(this.$onClick, "$onItemClick");
                ItemList.Content(modifier, obj3, this.$onClick, composer, r, i);
                break;
            case 1:
                Modifier modifier2 = this.$modifier;
                int r2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i2 = this.$$default;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The shows and events branches check both the list and the callback for null
                // before drawing; case 0 checks only the callback.
                Intrinsics.checkNotNullParameter(obj3, "$shows");
                Intrinsics.checkNotNullParameter(this.$onClick, "$onClick");
                AppScreens.ShowsSection(modifier2, obj3, this.$onClick, composer2, r2, i2);
                break;
            default:
                Modifier modifier3 = this.$modifier;
                int r3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i3 = this.$$default;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(obj3, "$events");
                Intrinsics.checkNotNullParameter(this.$onClick, "$onClick");
                AppScreens.EventsSection(modifier3, obj3, this.$onClick, composer3, r3, i3);
                break;
        }
        return Unit.INSTANCE;
    }
}
