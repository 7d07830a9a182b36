package biz.te2.seasonpasses.model.enums;

/**
 * An add-on of a season pass (the dining plan shown on the pass details), with the key that the back end sends and the
 * text that the details show.
 */
public enum AddOnType {

    DINING_PLAN("DiningPlan", "Dining Plan"),
    ALL_SEASON_DINING("AllSeasonDining", "All Season Dining"),
    UNKNOWN("Unknown", "");

    private String key;
    private String value;

    AddOnType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static AddOnType fromKey(String key) {

        for (AddOnType type : AddOnType.values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }

        return null;
    }
}
