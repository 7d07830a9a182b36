/*
 * Re-runs FilterField.SelectField with the arguments captured at construction, whenever Compose
 * invokes it with a composer and a changed-flags integer. All nine constructor values are stored
 * unchanged. invoke null-checks the label, field name, value and selection callback, then forwards
 * everything to SelectField and adjusts only the first flags word.
 */
package ui.filters;

import kotlin.jvm.internal.Intrinsics;

import components.FilterField;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterFieldAction implements Function2 {
    public final int changed;
    public final int changed2;
    public final String fieldName;
    public final List filterValues;
    public final String label;
    public final Modifier modifier;
    public final Function0 onSelectFilterValue;
    public final int selectedIndex;
    public final Object value;

    /**
     * changed and changed2 are the flag words of the captured call. modifier, selectedIndex and
     * filterValues are passed on without any check.
     */
    public FilterFieldAction(Modifier modifier, String label, String fieldName, Object value, int selectedIndex, List filterValues, Function0 onSelectFilterValue, int changed, int changed2) {
        this.modifier = modifier;
        this.label = label;
        this.fieldName = fieldName;
        this.value = value;
        this.selectedIndex = selectedIndex;
        this.filterValues = filterValues;
        this.onSelectFilterValue = onSelectFilterValue;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flags argument from the caller is unboxed but not used; the captured flags are sent
        // instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier currentModifier = this.modifier;
        String currentLabel = this.label;
        // A null in any of these four throws here, so SelectField is never reached with one of
        // them null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentLabel, "$label");
        String currentFieldName = this.fieldName;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentFieldName, "$fieldName");
        Object currentValue = this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentValue, "$value");
        Function0 onSelect = this.onSelectFilterValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSelect, "$onSelectFilterValue");
        // The low bit is ORed into changed before updateChangedFlags, so for example 4 becomes 5,
        // while changed2 is passed through as it is.
        FilterField.SelectField(currentModifier, currentLabel, currentFieldName, currentValue, this.selectedIndex, this.filterValues, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
