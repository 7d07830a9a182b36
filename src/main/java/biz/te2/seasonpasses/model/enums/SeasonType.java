/*
 * Enum pairing each season pass constant with a lookup key and a display value, where fromKey
 * turns a key back into a constant.
 */
package biz.te2.seasonpasses.model.enums;

public enum SeasonType {

    GOLD("GOLD", "Gold Pass"),
    PLATINUM("PLATINUM", "Platinum Pass"),
    REGULAR("REGULAR", "Regular Pass"),
    WATER_PARK("WATER_PARK", "Water Park Pass (non-Park)"),
    /**
     * The key uses a hyphen while the constant name uses an underscore, so fromKey("PRE_K") yields
     * UNKNOWN and only "PRE-K" resolves.
     */
    PRE_K("PRE-K", "PRE-K"),
    GENERIC("GENERIC", "Generic"),
    UNKNOWN("UNKNOWN", ""),
    PASS1("PASS1", "PASS1"),
    PASS2("PASS2", "PASS2"),
    PASS3("PASS3", "PASS3"),
    PASS4("PASS4", "PASS4"),
    PASS5("PASS5", "PASS5"),
    PASS6("PASS6", "PASS6"),
    PASS7("PASS7", "PASS7"),
    PASS8("PASS8", "PASS8"),
    PASS9("PASS9", "PASS9"),
    PASS10("PASS10", "PASS10");

    private String key;
    private String value;

    SeasonType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The match is case sensitive: "gold" returns UNKNOWN and "GOLD" returns GOLD.
     */
    public static SeasonType fromKey(String key) {

        for (SeasonType type : SeasonType.values()) {
            if (type.key.equals(key)) return type;
        }

        return UNKNOWN;
    }
}
