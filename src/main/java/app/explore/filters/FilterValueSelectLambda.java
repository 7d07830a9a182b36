/*
 * A one-argument callback that turns input from a filter control into a call of
 * onSelectFilterValue, passing the stored filter model and a chosen value. kind 0 ignores its
 * Boolean input and sends the filter's field name. kinds 1 and 2 forward the input itself. Any
 * other kind sends the value of the filter's first listed entry, falling back to the field name.
 */
package app.explore.filters;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import velvovo.PoiCategoryFilterUiModel;

import velvovo.PoiCategoryFilterValueUiModel;

public final class FilterValueSelectLambda implements Function1 {
    public final int kind;
    public final Function2 onSelectFilterValue;
    public final PoiCategoryFilterUiModel filter;

    public FilterValueSelectLambda(Function2 onSelectFilterValue, PoiCategoryFilterUiModel poiCategoryFilterUiModel, int kind) {
        this.kind = kind;
        this.onSelectFilterValue = onSelectFilterValue;
        this.filter = poiCategoryFilterUiModel;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        PoiCategoryFilterUiModel poiCategoryFilterUiModel = this.filter;
        Function2 onSelectFilterValue = this.onSelectFilterValue;
        switch (this.kind) {
            // The Boolean is only unboxed: a null or non-Boolean input throws, but true and false
            // lead to the same call.
            case 0:
                ((Boolean) value).booleanValue();
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                onSelectFilterValue.invoke(poiCategoryFilterUiModel, poiCategoryFilterUiModel.fieldName);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                // In kinds 1 and 2 the input must be non-null, and it is forwarded unchanged as an
                // Object.
                Intrinsics.checkNotNullParameter(value, "value");
                onSelectFilterValue.invoke(poiCategoryFilterUiModel, value);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                Intrinsics.checkNotNullParameter(value, "value");
                onSelectFilterValue.invoke(poiCategoryFilterUiModel, value);
                return unit;
            // As in kind 0, the input is only unboxed as a Boolean, and its value does not affect
            // what is sent.
            default:
                ((Boolean) value).booleanValue();
                Intrinsics.checkNotNullParameter(onSelectFilterValue, "$onSelectFilterValue");
                Intrinsics.checkNotNullParameter(poiCategoryFilterUiModel, "$filter");
                // firstOrNull yields null for an empty values list instead of throwing.
                PoiCategoryFilterValueUiModel poiCategoryFilterValueUiModel = (PoiCategoryFilterValueUiModel) CollectionsKt.firstOrNull(poiCategoryFilterUiModel.values);
                Object obj2 = poiCategoryFilterValueUiModel != null ? poiCategoryFilterValueUiModel.value : null;
                // The field name is used both when the list is empty and when the first entry's
                // value is null. For example, empty values send fieldName, while values [v] with
                // v.value set send v.value.
                if (obj2 == null) {
                    obj2 = poiCategoryFilterUiModel.fieldName;
                }
                onSelectFilterValue.invoke(poiCategoryFilterUiModel, obj2);
                return unit;
        }
    }
}
