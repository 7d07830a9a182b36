package app.text;

/**
 * The last step of the data classes' toString methods: appends the last field value and the closing text.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String closing) {
        return strings.HashUtils.appendField(builder, value, closing);
    }
}
