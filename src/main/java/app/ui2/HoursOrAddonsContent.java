/*
 * Recomposition callback for one of two composables: it holds their arguments and, when the
 * runtime calls it with a composer, calls either the operating-hours content or
 * AddonComposables.addonList again with the same values. The constructor used decides which one,
 * since the two constructors differ only in parameter order. Both branches pass the stored changed
 * flags with 1 OR'ed in through RuntimeHelpers.updateChangedFlags, and pass the stored default
 * flags unchanged.
 */
package app.ui2;

import addons.AddonComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import runtime.RuntimeHelpers;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class HoursOrAddonsContent implements Function2 {
    /** 0 recomposes the operating hours, 1 the addons. */
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final List items;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public HoursOrAddonsContent(Modifier modifier2, boolean z, List list, Function0 action, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier2;
        this.enabled = z;
        this.items = list;
        this.onAction = action;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Action comes before the list here; that order alone is what picks kind 1 over kind 0.
     */
    public HoursOrAddonsContent(Modifier modifier2, boolean z, Function0 action, List list, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier2;
        this.enabled = z;
        this.onAction = action;
        this.items = list;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int kind2 = this.kind;
        int changed = this.changedFlags;
        List list = this.items;
        Function0 action = this.onAction;
        switch (kind2) {
            case 0: {
                Modifier modifier2 = this.modifier;
                boolean z = this.enabled;
                int i = this.defaultFlags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A null list or action throws before anything is drawn.
                Intrinsics.checkNotNullParameter(list, "$operatingHours");
                Intrinsics.checkNotNullParameter(action, "$onViewHoursClicked");
                com.bumptech.glide.d_2.f(RuntimeHelpers.updateChangedFlags(changed | 1), i, composer, modifier2, list, action, z);
                return unit;
            }
            // Any kind other than 0 runs here, though the constructors only ever set 0 or 1.
            default: {
                Modifier modifier3 = this.modifier;
                boolean z2 = this.enabled;
                int i2 = this.defaultFlags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(action, "$onTap");
                Intrinsics.checkNotNullParameter(list, "$addons");
                AddonComposables.addonList(RuntimeHelpers.updateChangedFlags(changed | 1), i2, composer2, modifier3, list, action, z2);
                return unit;
            }
        }
    }
}
