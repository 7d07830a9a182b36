/*
 * Immutable screen state made of a status event, a barcode and the products to compare, all three
 * required to be non-null. copy builds a new state from an existing one, taking each field either
 * from its arguments or from the original according to the mask bits.
 */
package telnedor.ui;

import kotlin.jvm.internal.Intrinsics;

import events.AppEvent;

import java.util.ArrayList;
import java.util.List;

public final class TelneDorUiState {
    public final String barcode;
    public final List productsForComparison;
    public final AppEvent status;

    public TelneDorUiState(AppEvent appEvent, String barcode, List productsForComparison) {
        Intrinsics.checkNotNullParameter(appEvent, "status");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(productsForComparison, "productsForComparison");
        this.status = appEvent;
        this.barcode = barcode;
        this.productsForComparison = productsForComparison;
    }

    /**
     * Bits in mask choose which arguments to ignore: 1 keeps status, 2 keeps barcode, 4 keeps the
     * product list. Example: mask = 5 changes only the barcode.
     */
    public static TelneDorUiState copy(TelneDorUiState state, AppEvent appEvent, String barcode, ArrayList arrayList, int mask) {
        AppEvent appEvent2 = (mask & 1) != 0 ? state.status : appEvent;
        String str2 = (mask & 2) != 0 ? state.barcode : barcode;
        List list = arrayList;
        if ((mask & 4) != 0) {
            list = state.productsForComparison;
        }
        // With mask 0 no field of state is read before this point, so this call is what makes a
        // null state throw.
        state.getClass();
        // The checks run on the chosen values, so a null argument is accepted only when its mask
        // bit keeps the old value; for example, mask 3 with a null barcode still works.
        Intrinsics.checkNotNullParameter(appEvent2, "status");
        Intrinsics.checkNotNullParameter(str2, "barcode");
        Intrinsics.checkNotNullParameter(list, "productsForComparison");
        return new TelneDorUiState(appEvent2, str2, list);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelneDorUiState)) {
            return false;
        }
        TelneDorUiState telneDorUiState = (TelneDorUiState) other;
        return Intrinsics.areEqual(this.status, telneDorUiState.status) && Intrinsics.areEqual(this.barcode, telneDorUiState.barcode) && Intrinsics.areEqual(this.productsForComparison, telneDorUiState.productsForComparison);
    }

    public final int hashCode() {
        // status.hashCode() * 31 is folded with the barcode by HashUtils.hash with multiplier 31,
        // and then the list's hash is added.
        return this.productsForComparison.hashCode() + strings.HashUtils.hash(this.barcode, this.status.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TelneDorUiState(status=");
        sb.append(this.status);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", productsForComparison=");
        // The product list and the closing parenthesis are added by HashUtils.appendField.
        return strings.HashUtils.appendField(sb, this.productsForComparison, ")");
    }
}
