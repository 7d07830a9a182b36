/*
 * Re-invokes one of two filter composables, passing the same stored filter selection and four
 * update callbacks. kind 0 treats the stored items as a List of filters and calls FiltersScreen.
 * Any other kind treats items as one category model and calls CategoryScreen. Both branches
 * null-check the items and every callback before the call, and derive the composer flags from the
 * stored flags. The Integer argument of invoke is unboxed but not used.
 */
package app.explore.filters;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.screens.ScreensKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import velvovo.PoiCategoryValueUiModel;

import app.poi2.SelectedPoiFilters;

public final class CategoryContentLambda implements Function2 {
    public final int kind;
    /**
     * Despite its name, this holds the selected POI filters. Neither branch null-checks it before
     * passing it on.
     */
    public final SelectedPoiFilters modifier;
    public final Function2 onSelectFilterValue;
    public final Function2 updateMinHeight;
    public final Function2 updateMaxWaitTime;
    public final Function1 updateMaxThrillLevel;
    public final int flags;
    /**
     * Holds a List for kind 0 and a PoiCategoryValueUiModel for any other kind. The cast in invoke
     * throws ClassCastException when the object does not match the kind.
     */
    public final Object items;

    /**
     * Arguments come in this order: items, the filter selection, the four callbacks, flags, then
     * kind. For example, (list, sel, a, b, c, d, 0, 0) builds a FiltersScreen call with flags 0.
     */
    public CategoryContentLambda(Object obj, SelectedPoiFilters selectedPoiFilters, Function2 onSelectFilterValue, Function2 updateMinHeight, Function2 updateMaxWaitTime, Function1 updateMaxThrillLevel, int i, int i2) {
        this.kind = i2;
        this.modifier = selectedPoiFilters;
        this.onSelectFilterValue = onSelectFilterValue;
        this.updateMinHeight = updateMinHeight;
        this.updateMaxWaitTime = updateMaxWaitTime;
        this.updateMaxThrillLevel = updateMaxThrillLevel;
        this.flags = i;
        this.items = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // The cast runs before the null check, so a null passes the cast and is caught by
                // the check, while a non-List object throws here.
                List list = (List) this.items;
                Intrinsics.checkNotNullParameter(list, "$filters");
                SelectedPoiFilters selectedPoiFilters = this.modifier;
                Function2 onSelectFilterValue = this.onSelectFilterValue;
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Function2 updateMinHeight = this.updateMinHeight;
                Intrinsics.checkNotNullParameter(updateMinHeight, "$updateMinHeight");
                Function2 updateMaxWaitTime = this.updateMaxWaitTime;
                Intrinsics.checkNotNullParameter(updateMaxWaitTime, "$updateMaxWaitTime");
                Function1 updateMaxThrillLevel = this.updateMaxThrillLevel;
                Intrinsics.checkNotNullParameter(updateMaxThrillLevel, "$updateMaxThrillLevel");
                // The lowest bit is set on the stored flags before updateChangedFlags; the
                // category branch derives its flags the same way.
                ScreensKt.FiltersScreen(list, selectedPoiFilters, onSelectFilterValue, updateMinHeight, updateMaxWaitTime, updateMaxThrillLevel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
            default: {
                // Every kind other than 0 lands here, so a stray kind paired with a List in items
                // fails at this cast.
                PoiCategoryValueUiModel poiCategoryValueUiModel = (PoiCategoryValueUiModel) this.items;
                Intrinsics.checkNotNullParameter(poiCategoryValueUiModel, "$category");
                SelectedPoiFilters selectedPoiFilters = this.modifier;
                Function2 onSelectFilterValue = this.onSelectFilterValue;
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Function2 updateMinHeight = this.updateMinHeight;
                Intrinsics.checkNotNullParameter(updateMinHeight, "$updateMinHeight");
                Function2 updateMaxWaitTime = this.updateMaxWaitTime;
                Intrinsics.checkNotNullParameter(updateMaxWaitTime, "$updateMaxWaitTime");
                Function1 updateMaxThrillLevel = this.updateMaxThrillLevel;
                Intrinsics.checkNotNullParameter(updateMaxThrillLevel, "$updateMaxThrillLevel");
                ScreensKt.CategoryScreen(poiCategoryValueUiModel, selectedPoiFilters, onSelectFilterValue, updateMinHeight, updateMaxWaitTime, updateMaxThrillLevel, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            }
        }
    }
}
