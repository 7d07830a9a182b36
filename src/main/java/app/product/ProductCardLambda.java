/*
 * Function2 that takes a Composer and an int and re-runs one of two product-card composables with
 * the arguments it captured. The first constructor captures ProductCard's arguments and sets
 * classId to 0. The second captures ProductCardVariant's arguments and sets classId to 1, reusing
 * the same Object fields for values of different types. invoke checks the captures that must be
 * non-null, then calls the chosen composable with updated changed flags and returns Unit.
 */
package app.product;

import app.screens.ProductCardKt;

import common.Checks;

import kotlin.Unit;

import functions.Action;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import waittimes.PoiDetailsWaitTimeAndFastLanes;

public final class ProductCardLambda implements Function2 {
    // 0 re-invokes ProductCard, any other value re-invokes ProductCardVariant
    public final int classId;
    public final Modifier $modifier;
    public final String $title;
    public final String $price;
    public final String $priceDisclosure;
    public final String $priceDescription;
    /**
     * Holds a PoiDetailsWaitTimeAndFastLanes when classId is 0 and a second Action when it is 1;
     * invoke casts the value according to classId.
     */
    public final Object $poiDetailsWaitTime;
    /**
     * Holds a List of fast lanes when classId is 0 and a possibly null Boolean when it is 1.
     */
    public final Object $fastLanes;
    public final boolean $isSingleLineTitle;
    public final Action $onClick;
    public final boolean $highlighted;
    /**
     * Changed-flag bits captured from the caller; invoke ORs in bit 1 before passing them through
     * updateChangedFlags.
     */
    public final int $$changed;
    public final int $$changed1;

    /**
     * Arguments follow ProductCard's order: str is the title, str2 the price, str3 the disclosure
     * and str4 the description.
     */
    public ProductCardLambda(Modifier modifier, String str, String str2, String str3, String str4, PoiDetailsWaitTimeAndFastLanes poiDetailsWaitTimeAndFastLanes, List list, boolean z11, Action action, boolean z12, int i11, int i12) {
        this.classId = 0;
        this.$modifier = modifier;
        this.$title = str;
        this.$price = str2;
        this.$priceDisclosure = str3;
        this.$priceDescription = str4;
        this.$poiDetailsWaitTime = poiDetailsWaitTimeAndFastLanes;
        this.$fastLanes = list;
        this.$isSingleLineTitle = z11;
        this.$onClick = action;
        this.$highlighted = z12;
        this.$$changed = i11;
        this.$$changed1 = i12;
    }

    /**
     * Arguments follow ProductCardVariant's order: the single-line flag comes right after the
     * title, and the two Actions become onClick and the secondary action.
     */
    public ProductCardLambda(Modifier modifier, String str, boolean z11, String str2, String str3, String str4, Action action, Action action2, Boolean bool, boolean z12, int i11, int i12) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$title = str;
        this.$isSingleLineTitle = z11;
        this.$price = str2;
        this.$priceDisclosure = str3;
        this.$priceDescription = str4;
        this.$onClick = action;
        this.$poiDetailsWaitTime = action2;
        this.$fastLanes = bool;
        this.$highlighted = z12;
        this.$$changed = i11;
        this.$$changed1 = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                PoiDetailsWaitTimeAndFastLanes poiDetailsWaitTime = (PoiDetailsWaitTimeAndFastLanes) this.$poiDetailsWaitTime;
                List fastLanes = (List) this.$fastLanes;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Title, price, disclosure, fast lanes and onClick must be non-null or
                // checkNotNullParameter throws; the modifier, description and wait time are passed
                // without a check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$title, "$productName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$price, "$price");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$priceDisclosure, "$priceDisclosure");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fastLanes, "$fastLanes");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$onClick, "$onClick");
                // $$changed1 is forwarded as it is, while $$changed gets bit 1 set and then goes
                // through updateChangedFlags.
                ProductCardKt.ProductCard(this.$modifier, this.$title, this.$price, this.$priceDisclosure, this.$priceDescription, poiDetailsWaitTime, fastLanes, this.$isSingleLineTitle, this.$onClick, this.$highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                Action action = (Action) this.$poiDetailsWaitTime;
                Boolean bool = (Boolean) this.$fastLanes;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the title is checked on this path; price, disclosure, description, the
                // secondary action and the Boolean are passed without a check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$title, "$productName");
                // Flags are handled as in the first branch; the secondary action and the Boolean
                // come from the reused Object fields.
                Checks.ProductCardVariant(this.$modifier, this.$title, this.$isSingleLineTitle, this.$price, this.$priceDisclosure, this.$priceDescription, this.$onClick, action, bool, this.$highlighted, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
