package strings;

/**
 * The string helpers that the data classes' toString methods share.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** Appends the last field value and the closing text, and returns the whole string. */
    public static String appendField(StringBuilder builder, Object value, String closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
