/*
 * A no-argument click callback that reports one concrete value of one filter. It calls
 * onSelectFilterValue with the stored filter model and the value field of the stored filter value.
 * kind selects a branch, but both branches run the same null checks and the same call, so every
 * kind behaves alike.
 */
package app.explore.filters;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import velvovo.PoiCategoryFilterUiModel;

import velvovo.PoiCategoryFilterValueUiModel;

public final class FilterValueClickLambda implements Function0 {
    public final int kind;
    public final Function2 onSelectFilterValue;
    public final PoiCategoryFilterUiModel filter;
    public final PoiCategoryFilterValueUiModel filterValue;

    /**
     * kind comes last, after the callback, the filter and the filter value.
     */
    public FilterValueClickLambda(Function2 onSelectFilterValue, PoiCategoryFilterUiModel poiCategoryFilterUiModel, PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel, int kind) {
        this.kind = kind;
        this.onSelectFilterValue = onSelectFilterValue;
        this.filter = poiCategoryFilterUiModel;
        this.filterValue = poiCategoryFilterValueUiModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel = this.filterValue;
        PoiCategoryFilterUiModel poiCategoryFilterUiModel = this.filter;
        Function2 onSelectFilterValue = this.onSelectFilterValue;
        switch (this.kind) {
            case 0:
                // All three captured references are checked first, so a null one throws before
                // onSelectFilterValue runs. filterValue.value itself is read without a check.
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                Intrinsics.checkNotNullParameter(poiCategoryFilterValueUiModel, "$filterValue");
                onSelectFilterValue.invoke(poiCategoryFilterUiModel, poiCategoryFilterValueUiModel.value);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                Intrinsics.checkNotNullParameter(poiCategoryFilterValueUiModel, "$filterValue");
                onSelectFilterValue.invoke(poiCategoryFilterUiModel, poiCategoryFilterValueUiModel.value);
                return unit;
        }
    }
}
