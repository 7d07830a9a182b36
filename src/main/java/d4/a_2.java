package d4;

/**
 * The toString helper that the compiled data classes call under R8's merged name.
 */
public final class a_2 {
    private a_2() {
    }

    /** Ends a data class's toString: the last value, then the closing text. */
    public static String l(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
