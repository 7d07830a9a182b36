package venue.ui.actions;

import kotlin.jvm.functions.Function0;

import app.wallet.ui.d0_2;

import kotlin.Unit;

import telnedor.ui.ComparisonRow;

import androidx.compose.runtime.MutableState;

/**
 * Shares one class across many state flags; each variant either resets its flag to false or flips
 * it.
 */
public final class ToggleStateAction implements Function0 {

    // Selects which state flag is reset or toggled.
    public final int variant;
    public final MutableState expandedState;

    public ToggleStateAction(MutableState expandedState, int variant) {
        this.variant = variant;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        // Variants zero, two, four and seventeen only clear their flag. All the others toggle it.
        int i = this.variant;
        MutableState mutableState = this.expandedState;
        switch (i) {
            case 0:
                d0_2.m(mutableState, "$shouldShowRationale$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                d0_2.m(mutableState, "$expanded$delegate");
                // Toggling unboxes the current value, so a state holding null throws
                // NullPointerException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                d0_2.m(mutableState, "$expanded$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                d0_2.m(mutableState, "$isMonthSelectorVisible$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                d0_2.m(mutableState, "$isMonthSelectorVisible$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                d0_2.m(mutableState, "$showIWantTo$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                // rowSpacing is read but never used, and the read may trigger ComparisonRow's
                // class initialisation.
                float rowSpacing = ComparisonRow.rowSpacing;
                d0_2.m(mutableState, "$isExpanded");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                d0_2.m(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                d0_2.m(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                d0_2.m(mutableState, "$seeAllMazes$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                d0_2.m(mutableState, "$seeAllDining$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                d0_2.m(mutableState, "$seeAllShops$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                d0_2.m(mutableState, "$seeAllGuestRooms$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                d0_2.m(mutableState, "$seeAllRides$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                d0_2.m(mutableState, "$seeAllShows$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                d0_2.m(mutableState, "$seeAllEvents$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                d0_2.m(mutableState, "$expanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 17:
                d0_2.m(mutableState, "$expanded$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                d0_2.m(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            // Any variant above eighteen falls here and toggles its flag.
            default:
                d0_2.m(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
