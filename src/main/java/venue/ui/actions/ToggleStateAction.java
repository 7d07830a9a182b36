/*
 * One Function0 serves many boolean UI flags. variant picks the label used in the null check and
 * whether invoke flips the captured MutableState or sets it to false. Variants 0, 2, 4 and 17 set
 * false. Every other value, including anything above 18 or below 0, negates the current value.
 * Each call returns Unit.
 */
package venue.ui.actions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import telnedor.ui.ComparisonRow;

import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {

    // Selects which state flag is reset or toggled.
    public final int variant;
    /**
     * Must hold a non-null Boolean for the toggling variants, since its value is cast to Boolean
     * and unboxed; a null value fails with NullPointerException before anything is written.
     */
    public final MutableState expandedState;

    /**
     * The state may be any boolean flag; the variant given here must suit it, since 0 only ever
     * clears it while 1 flips it.
     */
    public ToggleStateAction(MutableState expandedState, int variant) {
        this.variant = variant;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.expandedState;
        switch (i) {
            case 0:
                // Clears the flag unconditionally: true and false both end as false, and a second
                // call changes nothing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$shouldShowRationale$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
                // Toggling reads and then writes, so true becomes false, false becomes true, and
                // two calls restore the original value.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
                // Variants 1 and 16 toggle under the same $expanded label, and 2 and 17 clear it;
                // within each pair only the variant number differs.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Variants 3 and 4 toggle and clear $isMonthSelectorVisible respectively.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isMonthSelectorVisible$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isMonthSelectorVisible$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$showIWantTo$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                float rowSpacing = ComparisonRow.rowSpacing;
                // Case 6 checks the name $isExpanded, without the $delegate suffix that 7, 8, 18
                // and default use; only the failure message differs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isExpanded");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                // Variants 9 to 15 each toggle one flag, one per label from $seeAllMazes to
                // $seeAllEvents.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllMazes$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllDining$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllShops$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllGuestRooms$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllRides$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllShows$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$seeAllEvents$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$expanded$delegate");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            // Any variant not listed, such as 19 or −1, lands here and toggles like 18.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableState, "$isExpanded$delegate");
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
