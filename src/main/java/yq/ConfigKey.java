/*
 * Lists configuration keys, each bound to the string name used to look it up. getKeyName returns
 * that string, and getEntries returns the cached list of all constants.
 */
package yq;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
public enum ConfigKey {
    PASS_ACTIVATION_URL("pass_activation_url"),
    PASSES_URL("passes_url"),
    MERCHANDISE_URL("merchandise_url"),
    FUNPIX_URL("funpix_url"),
    FAQS_URL("faqs_url"),
    PERKS_TERMS_URL("perks_terms_url"),
    ADD_PASS_TERMS_URL("add_pass_terms_url"),
    PASS_DETAIL_TERMS_URL("pass_detail_terms_url"),
    CART_TERMS_URL("cart_terms_url"),
    CART_PRIVACY_URL("cart_privacy_url"),
    CUSTOMER_SERVICE_PHONE("customer_service_phone"),
    /**
     * Key strings need not match constant names, as here and for DISTANCE_UNIT and MFO_URL.
     */
    CUSTOMER_SERVICE_EMAIL("customer_service_url"),
    PARK_ADDRESS("park_address"),
    COUNTRY_CODE("country_code"),
    CURRENCY("currency"),
    TIME_ZONE("time_zone"),
    PARK_CITY("park_city"),
    PARK_STATE("park_state"),
    PARK_ZIP("park_zip"),
    TAX_STATE("tax_state"),
    DISTANCE_UNIT("distance_units"),
    BUY_PASS_TERMS_URL("buy_pass_terms_url"),
    SIGNATURE_EVENTS("signature_events"),
    PASS_PERKS_URL("pass_perks_url"),
    ENABLE_PASS_ACTIVATION("enable_pass_activation"),
    ENABLE_VISIT_TRACKER("enable_visit_tracker"),
    OPERATING_HOURS_THRESHOLD("operating_hours_threshold"),
    ENABLE_FOOD_ORDERING("enable_food_ordering_links"),
    MFO_URL("food_ordering_url"),
    LOYALTY_REWARDS_REDEMPTION_INSTRUCTIONS("loyalty_reward_redemption_instructions"),
    ENABLE_WALLET_PASS_PERKS("enable_wallet_pass_perks");

    /**
     * Built once from values() when the enum class initializes, so getEntries hands out the same
     * list on every call.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String keyName;

    /**
     * Each key string is fixed per constant and never changes after construction.
     */
    private ConfigKey(String keyName) {
        this.keyName = keyName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKeyName() {
        return this.keyName;
    }
}
