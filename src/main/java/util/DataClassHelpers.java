package util;

/**
 * The hash and string steps of the data classes' hashCode and toString methods (see strings.HashUtils).
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int hashList(java.util.List<?> list, int result, int factor) {
        return strings.HashUtils.hash(list, result, factor);
    }

    public static String closeToString(StringBuilder builder, Object value, String closing) {
        return strings.HashUtils.appendField(builder, value, closing);
    }
}
