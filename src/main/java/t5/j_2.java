package t5;

/**
 * The toString helper that the compiled data classes call under R8's merged name.
 */
public final class j_2 {
    private j_2() {
    }

    /** Ends a data class's toString: the last value, then the closing text. */
    public static String k(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
