/*
 * Holds one immutable snapshot of what the attractions list screen shows: sort order, points of
 * interest, filters, login, park and cart flags, distance unit and products. A change builds a new
 * instance, either with the full constructor or with copy$default, which takes each field from an
 * old state or from an argument according to a mask bit. equals, hashCode and toString cover the
 * eleven constructor fields. They leave out hasShoppingCartItems, which is always the negation of
 * isShoppingCartEmpty.
 */
package app.attractions.list;

import app.coroutine.DistanceUnit;
import app.poi2.PoiSortOrder;
import java.util.ArrayList;
import java.util.List;

public final class AttractionsListViewState {
    public final DistanceUnit distanceUnit;
    public final List filteredCategories;
    /**
     * Derived in the constructor and never passed in, so it stays out of equals, hashCode and
     * toString.
     */
    public final boolean hasShoppingCartItems;
    public final boolean inPark;
    public final boolean isLoading;
    public final boolean isShoppingCartEmpty;
    public final boolean isThereUnreadMessages;
    public final boolean isUserLoggedIn;
    public final PoiSortOrder poiSortBy;
    public final List pois;
    /**
     * Taken as given by the caller; nothing here checks it against filteredCategories.
     */
    public final int selectedFiltersCount;
    public final List suflProducts;

    /**
     * Starting state: no unread messages, cart empty, A to Z sort, empty pois, categories and
     * products, not loading, logged in, zero filters, not in park, imperial units.
     */
    public AttractionsListViewState() {
        this(false, true, PoiSortOrder.A_TO_Z, kotlin.collections.EmptyList.INSTANCE, false, true, kotlin.collections.EmptyList.INSTANCE, 0, false, DistanceUnit.Imperial, kotlin.collections.EmptyList.INSTANCE);
    }

    /**
     * Kotlin's null-parameter check rejects a null sort order, list or unit before any field is
     * set; the booleans and the count are primitives.
     */
    public AttractionsListViewState(boolean isThereUnreadMessages, boolean isShoppingCartEmpty, PoiSortOrder poiSortBy, List pois, boolean isLoading, boolean isUserLoggedIn, List filteredCategories, int selectedFiltersCount, boolean inPark, DistanceUnit distanceUnit, List suflProducts) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiSortBy, "poiSortBy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pois, "pois");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filteredCategories, "filteredCategories");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceUnit, "distanceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suflProducts, "suflProducts");
        this.isThereUnreadMessages = isThereUnreadMessages;
        this.isShoppingCartEmpty = isShoppingCartEmpty;
        this.poiSortBy = poiSortBy;
        this.pois = pois;
        this.isLoading = isLoading;
        this.isUserLoggedIn = isUserLoggedIn;
        this.filteredCategories = filteredCategories;
        this.selectedFiltersCount = selectedFiltersCount;
        this.inPark = inPark;
        this.distanceUnit = distanceUnit;
        this.suflProducts = suflProducts;
        // Set last from the argument, so every copy keeps it in step with isShoppingCartEmpty
        // without a parameter of its own.
        this.hasShoppingCartItems = !isShoppingCartEmpty;
    }

    /**
     * Each bit of mask keeps the existing field instead of the argument: 1 unread messages, 2 cart
     * empty, 4 sort, 8 pois, 16 loading, 32 logged in, 64 categories, 128 filter count, 256 in
     * park, 512 unit, 1024 products. For example, mask = 1023 replaces only suflProducts.
     */
    public static AttractionsListViewState copy$default(AttractionsListViewState attractionsListViewState, boolean isShoppingCartEmpty, PoiSortOrder poiSortOrder, ArrayList pois, boolean isLoading, boolean isUserLoggedIn, List filteredCategories, int selectedFiltersCount, boolean inPark, DistanceUnit distanceUnit, List suflProducts, int mask) {
        // No argument exists for unread messages, so with bit 1 clear the copy gets false; a
        // caller keeps the old value only by setting bit 1.
        boolean z6 = (mask & 1) != 0 ? attractionsListViewState.isThereUnreadMessages : false;
        boolean z7 = (mask & 2) != 0 ? attractionsListViewState.isShoppingCartEmpty : isShoppingCartEmpty;
        PoiSortOrder poiSortOrder2 = (mask & 4) != 0 ? attractionsListViewState.poiSortBy : poiSortOrder;
        List list4 = (mask & 8) != 0 ? attractionsListViewState.pois : pois;
        boolean z8 = (mask & 16) != 0 ? attractionsListViewState.isLoading : isLoading;
        boolean z9 = (mask & 32) != 0 ? attractionsListViewState.isUserLoggedIn : isUserLoggedIn;
        List list5 = (mask & 64) != 0 ? attractionsListViewState.filteredCategories : filteredCategories;
        int i4 = (mask & 128) != 0 ? attractionsListViewState.selectedFiltersCount : selectedFiltersCount;
        boolean z10 = (mask & 256) != 0 ? attractionsListViewState.inPark : inPark;
        DistanceUnit distanceUnit2 = (mask & 512) != 0 ? attractionsListViewState.distanceUnit : distanceUnit;
        List list6 = (mask & 1024) != 0 ? attractionsListViewState.suflProducts : suflProducts;
        // Makes a null source state throw even when mask is 0 and no field of it was read.
        attractionsListViewState.getClass();
        // Repeats the constructor's checks on the merged values; a null argument passes only when
        // its bit leaves it unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiSortOrder2, "poiSortBy");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list4, "pois");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list5, "filteredCategories");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceUnit2, "distanceUnit");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list6, "suflProducts");
        // Example: mask 8 on a state sorted A_TO_Z, with Z_TO_A as the sort argument, keeps the
        // old pois, takes Z_TO_A and sets unread messages to false.
        return new AttractionsListViewState(z6, z7, poiSortOrder2, list4, z8, z9, list5, i4, z10, distanceUnit2, list6);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttractionsListViewState)) {
            return false;
        }
        AttractionsListViewState attractionsListViewState = (AttractionsListViewState) other;
        boolean z2 = attractionsListViewState.isThereUnreadMessages;
        // Booleans, the count and both enums compare with ==; the three lists use areEqual, a
        // null-safe equals, so distinct lists with equal items still match.
        return this.isThereUnreadMessages == z2 && this.isShoppingCartEmpty == attractionsListViewState.isShoppingCartEmpty && this.poiSortBy == attractionsListViewState.poiSortBy && kotlin.jvm.internal.Intrinsics.areEqual(this.pois, attractionsListViewState.pois) && this.isLoading == attractionsListViewState.isLoading && this.isUserLoggedIn == attractionsListViewState.isUserLoggedIn && kotlin.jvm.internal.Intrinsics.areEqual(this.filteredCategories, attractionsListViewState.filteredCategories) && this.selectedFiltersCount == attractionsListViewState.selectedFiltersCount && this.inPark == attractionsListViewState.inPark && this.distanceUnit == attractionsListViewState.distanceUnit && kotlin.jvm.internal.Intrinsics.areEqual(this.suflProducts, attractionsListViewState.suflProducts);
    }

    @Override
    public int hashCode() {
        // Starts from the unread flag times 31 and folds in the other fields in constructor order
        // through HashUtils.hash with 31, adding suflProducts last after a final times 31; it
        // covers the same fields as equals.
        int iCombineBoolean = Boolean.hashCode(this.isThereUnreadMessages) * 31;
        return this.suflProducts.hashCode() + ((this.distanceUnit.hashCode() + strings.HashUtils.hash(this.inPark, strings.HashUtils.hash(this.selectedFiltersCount, strings.HashUtils.hash(this.filteredCategories, strings.HashUtils.hash(this.isUserLoggedIn, strings.HashUtils.hash(this.isLoading, strings.HashUtils.hash(this.pois, (this.poiSortBy.hashCode() + strings.HashUtils.hash(this.isShoppingCartEmpty, iCombineBoolean, 31)) * 31, 31), 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public String toString() {
        // Writes each constructor field in order as name=value; hasShoppingCartItems is not
        // printed.
        StringBuilder sb = new StringBuilder("AttractionsListViewState(isThereUnreadMessages=");
        sb.append(this.isThereUnreadMessages);
        sb.append(", isShoppingCartEmpty=");
        sb.append(this.isShoppingCartEmpty);
        sb.append(", poiSortBy=");
        sb.append(this.poiSortBy);
        sb.append(", pois=");
        sb.append(this.pois);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isUserLoggedIn=");
        sb.append(this.isUserLoggedIn);
        sb.append(", filteredCategories=");
        sb.append(this.filteredCategories);
        sb.append(", selectedFiltersCount=");
        sb.append(this.selectedFiltersCount);
        sb.append(", inPark=");
        sb.append(this.inPark);
        sb.append(", distanceUnit=");
        sb.append(this.distanceUnit);
        sb.append(", suflProducts=");
        return strings.HashUtils.appendField(sb, this.suflProducts, ")");
    }
}
