/*
 * Snapshot of an expired-pass view: loading and selection flags, a String-keyed checkbox map,
 * ticket lists grouped under String keys, expired season passes and addons, the selected pass id
 * and ids, flags for detail and removal views, category content, and a token string. Every field
 * is final, so an update builds a new instance through the static copy, which takes one
 * replacement per field plus a bitmask naming the fields to keep. equals and hashCode cover all
 * fourteen fields, so snapshots with equal contents compare equal.
 */
package app.valvilix;

import app.contentmapping.Content;
import app.tickets2.Ticket;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ValviLixState {

    /**
     * Bit 4 in copy's mask keeps this map. A replacement passed to copy must be a LinkedHashMap,
     * so a replaced map keeps its insertion order.
     */
    public final Map<String, Boolean> checkBoxStates;

    /**
     * Elements are untyped Objects. Bit 32 keeps this list in copy, and a replacement there must
     * be an ArrayList.
     */
    public final List<Object> expiredAddons;

    /**
     * Bit 16 in copy's mask keeps this list of tickets.
     */
    public final List<Ticket> expiredSeasonPasses;

    /**
     * Bit 1 in copy's mask keeps this flag.
     */
    public final boolean isLoading;

    /**
     * Bit 2048 in copy's mask keeps this flag.
     */
    public final boolean isRemovingMultiple;

    /**
     * Bit 2 in copy's mask keeps this flag.
     */
    public final boolean isSelectAll;

    /**
     * Ticket lists grouped by String key. Bit 8 keeps the map, and a replacement passed to copy
     * must be a LinkedHashMap.
     */
    public final Map<String, List<Ticket>> items;

    /**
     * Bit 1024 in copy's mask keeps this flag.
     */
    public final boolean removeSelectedExpiredPass;

    /**
     * Never null, by the constructor check. RemoveClickAction passes this id into both removal
     * actions it can send. Bit 128 keeps it in copy.
     */
    public final String selectedExpiredPassId;

    /**
     * Non-null list of ids, compared by List.equals in equals. Bit 256 keeps it in copy.
     */
    public final List<String> selectedExpiredPassIds;

    /**
     * Non-null list of Content. Bit 4096 keeps it in copy.
     */
    public final List<Content> beldaVexCategories;

    /**
     * Bit 64 in copy's mask keeps this flag.
     */
    public final boolean showExpiredPassDetail;

    /**
     * Bit 512 in copy's mask keeps this flag.
     */
    public final boolean showExpiredPassRemoval;

    /**
     * Non-null string that takes part in equals and hashCode and is printed last by toString. Bit
     * 8192, the highest bit copy reads, keeps it.
     */
    public final String awsToken;

    /**
     * Each object argument is checked for null before any field is set, and a null throws naming
     * that parameter. Booleans need no check. The collections are stored by reference, so later
     * changes to a passed map or list show through this state.
     */
    public ValviLixState(final boolean isLoading, final boolean isSelectAll, final Map<String, Boolean> checkBoxStates, final Map<String, List<Ticket>> items, final List<Ticket> expiredSeasonPasses, final List<Object> expiredAddons, final boolean showExpiredPassDetail, final String selectedExpiredPassId, final List<String> selectedExpiredPassIds, final boolean showExpiredPassRemoval, final boolean removeSelectedExpiredPass, final boolean isRemovingMultiple, final List<Content> beldaVexCategories, final String awsToken) {
        Intrinsics.checkNotNullParameter(checkBoxStates, "checkBoxStates");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(expiredSeasonPasses, "expiredSeasonPasses");
        Intrinsics.checkNotNullParameter(expiredAddons, "expiredAddons");
        Intrinsics.checkNotNullParameter(selectedExpiredPassId, "selectedExpiredPassId");
        Intrinsics.checkNotNullParameter(selectedExpiredPassIds, "selectedExpiredPassIds");
        Intrinsics.checkNotNullParameter(beldaVexCategories, "beldaVexCategories");
        Intrinsics.checkNotNullParameter(awsToken, "awsToken");
        this.isLoading = isLoading;
        this.isSelectAll = isSelectAll;
        this.checkBoxStates = checkBoxStates;
        this.items = items;
        this.expiredSeasonPasses = expiredSeasonPasses;
        this.expiredAddons = expiredAddons;
        this.showExpiredPassDetail = showExpiredPassDetail;
        this.selectedExpiredPassId = selectedExpiredPassId;
        this.selectedExpiredPassIds = selectedExpiredPassIds;
        this.showExpiredPassRemoval = showExpiredPassRemoval;
        this.removeSelectedExpiredPass = removeSelectedExpiredPass;
        this.isRemovingMultiple = isRemovingMultiple;
        this.beldaVexCategories = beldaVexCategories;
        this.awsToken = awsToken;
    }

    // Each set bit in someFlags keeps the matching field of state instead of the given value.
    public static ValviLixState copy(final ValviLixState state, final boolean newIsLoading, final boolean newIsSelectAll, final LinkedHashMap newCheckBoxStates, final LinkedHashMap newItems, final List newExpiredSeasonPasses, final ArrayList newExpiredAddons, final boolean newShowExpiredPassDetail, final String newSelectedExpiredPassId, final List newSelectedExpiredPassIds, final boolean newShowExpiredPassRemoval, final boolean newRemoveSelectedExpiredPass, final boolean newIsRemovingMultiple, final List newBeldaVexCategories, final String newAwsToken, int someFlags) {
        // Example: someFlags = 1 | 128 = 129 keeps state.isLoading and state.selectedExpiredPassId
        // and takes the other twelve fields from the arguments. someFlags = 16383, with all
        // fourteen bits set, rebuilds state field for field. Bits above 8192 are never tested, so
        // they change nothing.
        boolean isLoading;
        if ((someFlags & 1) != 0) {
            isLoading = state.isLoading;
        }
        else {
            isLoading = newIsLoading;
        }
        final boolean isSelectAll;
        if ((someFlags & 2) != 0) {
            isSelectAll = state.isSelectAll;
        }
        else {
            isSelectAll = newIsSelectAll;
        }
        // Typed as plain Map so it can hold either the kept state map or the LinkedHashMap
        // replacement. items below follows the same pattern.
        Map checkBoxStates;
        if ((someFlags & 4) != 0) {
            checkBoxStates = state.checkBoxStates;
        }
        else {
            checkBoxStates = newCheckBoxStates;
        }
        Map items;
        if ((someFlags & 8) != 0) {
            items = state.items;
        }
        else {
            items = newItems;
        }
        List expiredSeasonPasses;
        if ((someFlags & 16) != 0) {
            expiredSeasonPasses = state.expiredSeasonPasses;
        }
        else {
            expiredSeasonPasses = newExpiredSeasonPasses;
        }
        List expiredAddons;
        if ((someFlags & 32) != 0) {
            expiredAddons = state.expiredAddons;
        }
        else {
            expiredAddons = newExpiredAddons;
        }
        final boolean showExpiredPassDetail;
        if ((someFlags & 64) != 0) {
            showExpiredPassDetail = state.showExpiredPassDetail;
        }
        else {
            showExpiredPassDetail = newShowExpiredPassDetail;
        }
        String selectedExpiredPassId;
        if ((someFlags & 128) != 0) {
            selectedExpiredPassId = state.selectedExpiredPassId;
        }
        else {
            selectedExpiredPassId = newSelectedExpiredPassId;
        }
        List selectedExpiredPassIds;
        if ((someFlags & 256) != 0) {
            selectedExpiredPassIds = state.selectedExpiredPassIds;
        }
        else {
            selectedExpiredPassIds = newSelectedExpiredPassIds;
        }
        final boolean showExpiredPassRemoval;
        if ((someFlags & 512) != 0) {
            showExpiredPassRemoval = state.showExpiredPassRemoval;
        }
        else {
            showExpiredPassRemoval = newShowExpiredPassRemoval;
        }
        final boolean removeSelectedExpiredPass;
        if ((someFlags & 1024) != 0) {
            removeSelectedExpiredPass = state.removeSelectedExpiredPass;
        }
        else {
            removeSelectedExpiredPass = newRemoveSelectedExpiredPass;
        }
        final boolean isRemovingMultiple;
        if ((someFlags & 2048) != 0) {
            isRemovingMultiple = state.isRemovingMultiple;
        }
        else {
            isRemovingMultiple = newIsRemovingMultiple;
        }
        List beldaVexCategories;
        if ((someFlags & 4096) != 0) {
            beldaVexCategories = state.beldaVexCategories;
        }
        else {
            beldaVexCategories = newBeldaVexCategories;
        }
        String awsToken;
        if ((someFlags & 8192) != 0) {
            awsToken = state.awsToken;
        }
        else {
            awsToken = newAwsToken;
        }
        // Dereferences state so a null state fails even when someFlags is 0 and no state field was
        // read above.
        state.getClass();
        // These checks run on the chosen values. A null passed for a field whose bit is clear
        // throws here, but a null argument for a kept field is never looked at.
        Intrinsics.checkNotNullParameter(checkBoxStates, "checkBoxStates");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(expiredSeasonPasses, "expiredSeasonPasses");
        Intrinsics.checkNotNullParameter(expiredAddons, "expiredAddons");
        Intrinsics.checkNotNullParameter(selectedExpiredPassId, "selectedExpiredPassId");
        Intrinsics.checkNotNullParameter(selectedExpiredPassIds, "selectedExpiredPassIds");
        Intrinsics.checkNotNullParameter(beldaVexCategories, "beldaVexCategories");
        Intrinsics.checkNotNullParameter(awsToken, "awsToken");
        // Always a fresh instance; state is not modified. Kept collections are shared by reference
        // between the old and new snapshots.
        return new ValviLixState(isLoading, isSelectAll, checkBoxStates, items, expiredSeasonPasses, expiredAddons, showExpiredPassDetail, selectedExpiredPassId, selectedExpiredPassIds, showExpiredPassRemoval, removeSelectedExpiredPass, isRemovingMultiple, beldaVexCategories, awsToken);
    }

    /**
     * Compares all fourteen fields. Booleans are compared with !=, and objects through
     * Intrinsics.areEqual, which defers to the maps', lists' and strings' own equals, so content
     * rather than identity decides.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ValviLixState)) return false;
        final ValviLixState state = (ValviLixState) other;
        if (this.isLoading != state.isLoading) return false;
        if (this.isSelectAll != state.isSelectAll) return false;
        if (!Intrinsics.areEqual(this.checkBoxStates, state.checkBoxStates)) return false;
        if (!Intrinsics.areEqual(this.items, state.items)) return false;
        if (!Intrinsics.areEqual(this.expiredSeasonPasses, state.expiredSeasonPasses)) return false;
        if (!Intrinsics.areEqual(this.expiredAddons, state.expiredAddons)) return false;
        if (this.showExpiredPassDetail != state.showExpiredPassDetail) return false;
        if (!Intrinsics.areEqual(this.selectedExpiredPassId, state.selectedExpiredPassId)) return false;
        if (!Intrinsics.areEqual(this.selectedExpiredPassIds, state.selectedExpiredPassIds)) return false;
        if (this.showExpiredPassRemoval != state.showExpiredPassRemoval) return false;
        if (this.removeSelectedExpiredPass != state.removeSelectedExpiredPass) return false;
        if (this.isRemovingMultiple != state.isRemovingMultiple) return false;
        if (!Intrinsics.areEqual(this.beldaVexCategories, state.beldaVexCategories)) return false;
        if (!Intrinsics.areEqual(this.awsToken, state.awsToken)) return false;
        return true;
    }

    /**
     * Seeds with Boolean.hashCode(isLoading) * 31, which is 1231 * 31 = 38161 when true and 1237 *
     * 31 = 38347 when false. Each HashUtils.hash call then takes the next field in constructor
     * order, the running result, and 31. It uses the same fields as equals, so equal states get
     * equal hashes.
     */
    public final int hashCode() {
        int i = Boolean.hashCode(this.isLoading) * 31;
        final boolean selectAll = this.isSelectAll;
        int result = strings.HashUtils.hash(selectAll, i, 31);
        result = strings.HashUtils.hash(this.checkBoxStates, result, 31);
        result = strings.HashUtils.hash(this.items, result, 31);
        result = strings.HashUtils.hash(this.expiredSeasonPasses, result, 31);
        result = strings.HashUtils.hash(this.expiredAddons, result, 31);
        final boolean showDetail = this.showExpiredPassDetail;
        result = strings.HashUtils.hash(showDetail, result, 31);
        result = strings.HashUtils.hash(this.selectedExpiredPassId, result, 31);
        result = strings.HashUtils.hash(this.selectedExpiredPassIds, result, 31);
        final boolean showRemoval = this.showExpiredPassRemoval;
        result = strings.HashUtils.hash(showRemoval, result, 31);
        final boolean removeSelected = this.removeSelectedExpiredPass;
        result = strings.HashUtils.hash(removeSelected, result, 31);
        final boolean removingMultiple = this.isRemovingMultiple;
        result = strings.HashUtils.hash(removingMultiple, result, 31);
        result = strings.HashUtils.hash(this.beldaVexCategories, result, 31);
        // awsToken's hash is added without a further multiply. Because the constructor guarantees
        // a non-null token, this call needs no null guard.
        return this.awsToken.hashCode() + result;
    }

    /**
     * Lists every field as name=value in constructor order. The last step hands awsToken and the
     * closing ")" to HashUtils.appendField.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValviLixState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSelectAll=");
        sb.append(this.isSelectAll);
        sb.append(", checkBoxStates=");
        sb.append(this.checkBoxStates);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", expiredSeasonPasses=");
        sb.append(this.expiredSeasonPasses);
        sb.append(", expiredAddons=");
        sb.append(this.expiredAddons);
        sb.append(", showExpiredPassDetail=");
        sb.append(this.showExpiredPassDetail);
        sb.append(", selectedExpiredPassId=");
        sb.append(this.selectedExpiredPassId);
        sb.append(", selectedExpiredPassIds=");
        sb.append(this.selectedExpiredPassIds);
        sb.append(", showExpiredPassRemoval=");
        sb.append(this.showExpiredPassRemoval);
        sb.append(", removeSelectedExpiredPass=");
        sb.append(this.removeSelectedExpiredPass);
        sb.append(", isRemovingMultiple=");
        sb.append(this.isRemovingMultiple);
        sb.append(", beldaVexCategories=");
        sb.append(this.beldaVexCategories);
        sb.append(", awsToken=");
        return strings.HashUtils.appendField(sb, this.awsToken, ")");
    }
}
