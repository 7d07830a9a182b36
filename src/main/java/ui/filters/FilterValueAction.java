/*
 * When invoked with no arguments, runs a stored one-argument callback with a POI category filter
 * value and lets kind decide what is passed.
 */
package ui.filters;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import velvovo.PoiCategoryFilterValueUiModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterValueAction implements Function0 {

    public final PoiCategoryFilterValueUiModel filterValue;
    public final Function1 onSelectFilterValue;

    /**
     * The parameter order differs from the field order: callback first, then the filter value,
     * then kind.
     */
    public FilterValueAction(Function1 callback, PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel, int kind) {
        this.onSelectFilterValue = callback;
        this.filterValue = poiCategoryFilterValueUiModel;
        this.kind = kind;
    }

    // 0 selects the filter value by its integer id, any other kind passes the raw value to a card click
    public final int kind;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        Function1 clickHandler = this.onSelectFilterValue;
        PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel = this.filterValue;
        switch (currentKind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onSelectFilterValue");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiCategoryFilterValueUiModel, "$filterValue");
                Object rawValue = poiCategoryFilterValueUiModel.value;
                // A null or non-Integer value falls back to 0. For example, the value 7 yields 7,
                // while the string "7" yields 0.
                Integer num = rawValue instanceof Integer ? (Integer) rawValue : null;
                clickHandler.invoke(num != null ? num.intValue() : 0);
                return unit;
            default:
                // Every kind other than 0 ends up here, including unknown ones. The value is
                // passed on unchecked, whatever its type, and even if it is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onCardClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiCategoryFilterValueUiModel, "$filterValue");
                clickHandler.invoke(poiCategoryFilterValueUiModel.value);
                return unit;
        }
    }
}
