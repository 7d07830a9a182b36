/*
 * Enumerates the kinds of API request, each carrying a fixed integer code that runs from 0 for
 * Unknown up to 38 for DeleteCard, one higher per constant in declared order, so every code
 * currently equals the constant's ordinal; getValue returns the code and getEntries returns the
 * constants as a Kotlin EnumEntries list.
 */
package app.network;

import org.jetbrains.annotations.NotNull;


public enum ApiRequestType {
    Unknown(0),
    POIList(1),
    ParkConfig(2),
    WaitTimes(3),
    GetFavorites(4),
    AddFavorite(5),
    DeleteFavorite(6),
    GetEntitlements(7),
    AddBarcode(8),
    CustomerSearch(9),
    RenviDex(10),
    Events(11),
    CustomerCodeSend(12),
    CustomerCodeVerify(13),
    AddToGoogleWallet(14),
    GetCustomerImage(15),
    GetCustomer(16),
    GetOperatingHours(17),
    GetPIMCapacity(18),
    GetBarcodeDetails(19),
    RemoveBarcode(20),
    UpdateCustomer(21),
    MobileCTAs(22),
    MobilePOIs(23),
    MobileLinkList(24),
    ProductHighlight(25),
    MobileProductHighlight(26),
    MobileProductList(27),
    MobilePOIList(28),
    MobileLoyaltyEntitlements(29),
    MobileEntertainmentPOILIst(30),
    MobileProductCategory(31),
    MigrateAuthentication(32),
    PaymentMethods(33),
    Payments(34),
    GooglePay(35),
    StoredCardPayment(36),
    EditCard(37),
    DeleteCard(38);

    /**
     * Built once during class initialization from values(), so it lists the constants in
     * declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int value;

    ApiRequestType(int value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
