/*
 * Lists the app's screens, each tied to a fixed lowercase snake_case string held in value and read
 * through getValue. The constant name and its string can differ, as with BeldaVexDetail, whose
 * string is season_pass_detail. Callers get the string, not the name. getEntries exposes every
 * constant through one shared EnumEntries.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;


public enum Screen {
  SignIn("sign_in"),
  ExploreMap("explore_map"),
  ExploreFilters("explore_filters"),
  ExploreList("explore_list"),
  MobileFoodOrdering("mobile_food_ordering"),
  PoiDetail("poi_detail"),
  WalletTickets("wallet_tickets"),
  WalletPassPerks("wallet_pass_perks"),
  WalletPay("wallet_pay"),
  BeldaVexDetail("season_pass_detail"),
  DailyTicketDetail("daily_ticket_detail"),
  SuflTicketDetail("sufl_ticket_detail"),
  ExtraTicketDetail("extra_ticket_detail"),
  PassPerkDetail("pass_perk_detail"),
  AccountMenu("account_menu"),
  MoreMenu("more_menu"),
  TalviLio("hours_and_directions"),
  BrowseProducts("browse_products"),
  ProductList("product_list"),
  ProductDetail("product_detail"),
  SuflProductsList("sufl_products_list"),
  SuflDetail("sufl_detail"),
  Search("search"),
  ShowsAndEvents("shows_and_events"),
  EventDetail("event_detail"),
  FindParking("find_parking"),
  OrderCart("order_cart"),
  OrderPayment("order_payment"),
  OrderCompletion("order_completion"),
  NewPaymentMethod("new_payment_method");

  /**
   * Built once at class load from values(), so each call to getEntries returns this same list
   * rather than a fresh copy of the array.
   */
  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String value;

  Screen(String value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  @NotNull
  public final String getValue() {
    return value;
  }
}
