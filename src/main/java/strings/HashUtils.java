package strings;

/**
 * The hash and string steps that the data classes' hashCode and toString methods share: a hash
 * step adds a field's hash to the running result and multiplies it; a string step appends the last
 * field value and the closing text.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hash(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int hash(boolean value, int result, int factor) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static int hash(int value, int result, int factor) {
        return (result + value) * factor;
    }

    public static int hash(long value, int result, int factor) {
        return (result + Long.hashCode(value)) * factor;
    }

    public static int hash(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int hash(double value, int result, int factor) {
        return (result + Double.hashCode(value)) * factor;
    }

    /** Appends the last field value and the closing text, and returns the whole string. */
    public static String appendField(StringBuilder builder, Object value, String closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static String appendField(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    public static String concat(String start, Object value, String end) {
        return start + value + end;
    }

    public static String concat(StringBuilder builder, Object value, String closing) {
        return appendField(builder, value, closing);
    }
}
