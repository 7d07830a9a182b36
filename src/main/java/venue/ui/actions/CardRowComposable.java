/*
 * Holds the arguments for one of three card row calls, with variant fixed by the constructor that
 * ran. invoke passes those arguments, the composer and adjusted changed flags to the matching
 * call. Variant 0 goes to CardComposables.cardRowWithPainter and variant 1 to
 * TextRowComposables.cardRowWithText. Variant 2 is handed to Intrinsics.e. Fields are shared
 * between variants, so modifier and extra hold different types depending on the constructor.
 */
package venue.ui.actions;

import cards.CardComposables;

import compose.TextRowComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardRowComposable implements Function2 {

    // Selects which row composable is called.
    public final int variant;
    public final String title;
    public final String subtitle;
    public final String description;
    public final Function0 onClick;
    /**
     * Holds a Modifier for variants 0 and 1 but the label String for variant 2; invoke casts it
     * back according to variant.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * Holds the label String for variant 1, the selected Boolean for variant 2 and the Painter for
     * variant 0.
     */
    public final Object extra;
    /**
     * flags gets its lowest bit set before updateChangedFlags, so 6 becomes 7; extraFlags is
     * passed on unchanged as the last argument.
     */
    public final int flags;
    public final int extraFlags;

    public CardRowComposable(String title, String subtitle, String description, Function0 onClick, Modifier modifier, boolean enabled, String label, int flags, int extraFlags) {
        this.variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.extra = label;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Parameter order here differs from the stored layout: selected goes into extra and label into
     * modifier, which the default branch of invoke relies on when it casts them.
     */
    public CardRowComposable(String title, boolean enabled, String subtitle, String description, Boolean selected, String label, Function0 onClick, int flags, int extraFlags) {
        this.variant = 2;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.description = description;
        this.extra = selected;
        this.modifier = label;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The painter is kept in extra, and only variant 0 casts extra to Painter.
     */
    public CardRowComposable(Painter painter, String title, String subtitle, Function0 onClick, Modifier modifier, String description, boolean enabled, int flags, int extraFlags) {
        this.variant = 0;
        this.extra = painter;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.modifier = modifier;
        this.description = description;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function0 onClick = this.onClick;
        String str = this.title;
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        int i2 = this.flags;
        Object modifierValue = this.modifier;
        Object extraValue = this.extra;
        switch (i) {
            case 0:
                Painter painter = (Painter) extraValue;
                String str2 = this.subtitle;
                Modifier modifier = (Modifier) modifierValue;
                String str3 = this.description;
                boolean z = this.enabled;
                int i3 = this.extraFlags;
                // Only painter and onClick are null-checked for variant 0; a null one fails here
                // with the captured name before any composable is called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painter, "$painter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                CardComposables.cardRowWithPainter(painter, str, str2, onClick, modifier, str3, z, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                break;
            case 1:
                Modifier modifier2 = (Modifier) modifierValue;
                boolean z2 = this.enabled;
                String str5 = (String) extraValue;
                int i4 = this.extraFlags;
                // Variant 1 checks title, subtitle, description and onClick; modifier and label go
                // on without a check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$title");
                String str6 = this.subtitle;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "$subtitle");
                String str4 = this.description;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "$description");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                TextRowComposables.cardRowWithText(str, str6, str4, onClick, modifier2, z2, str5, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i4);
                break;
            default:
                int i5 = this.extraFlags;
                // Only title is checked, under the name $productName. extra and modifier are cast
                // to Boolean and String, so a value of another type fails with ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$productName");
                Intrinsics.e(str, this.enabled, this.subtitle, this.description, (Boolean) extraValue, (String) modifierValue, onClick, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i5);
                break;
        }
        return unit;
    }
}
