package i1;

/**
 * The string-building and hash helpers that the compiled data classes call under R8's merged name.
 */
public final class l_2 {
    private l_2() {
    }

    /** One step of a data class's hash: (hash + value's hash) times the multiplier. */
    public static int c(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Ends a data class's toString: the last value, then the closing text. */
    public static String q(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
