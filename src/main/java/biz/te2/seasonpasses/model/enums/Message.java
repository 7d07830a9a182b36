/*
 * Enum mapping message constants to string keys. fromKey resolves a key back to its constant by
 * exact match and falls back to UNKNOWN.
 */
package biz.te2.seasonpasses.model.enums;

public enum Message {

    PHOTO_LOGIN_LOG_IN("text-myPhotosLogin-logIn"),
    PHOTO_LOGIN_SIGN_UP("text-myPhotosLogin-signup"),
    PHOTO_LOGIN_FORGOT_PASSWORD("text-myPhotosLogin-forgot"),
    PHOTO_LOGIN_HELP("text-myPhotosLogin-help"),
    PHOTO_LOGIN_SIGN_UP_HINT("text-myPhotosSignup-body"),
    UNKNOWN("");

    Message(String key) {
        this.key = key;
    }

    private String key;

    public String getKey() {
        return key;
    }

    /**
     * This is a linear scan, so a null key matches nothing and returns UNKNOWN.
     */
    public static Message fromKey(String key) {

        for (Message type : Message.values()) {
            if (type.getKey().equals(key)) return type;
        }

        return UNKNOWN;
    }
}
