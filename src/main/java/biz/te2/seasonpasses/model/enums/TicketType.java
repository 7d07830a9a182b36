/*
 * Enum of ticket usage kinds keyed by their string form, resolved with fromKey.
 */
package biz.te2.seasonpasses.model.enums;

public enum TicketType {

    SINGLE_USE("SingleUse"),
    UNLIMITED("UnlimitedUse"),
    UNKNOWN("Unknown");

    private String key;

    TicketType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * An unmatched or null key returns null, not UNKNOWN, so callers need a null check.
     */
    public static TicketType fromKey(String key) {

        for (TicketType type : TicketType.values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }

        return null;
    }
}
