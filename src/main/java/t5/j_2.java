package t5;

import java.util.Objects;

/**
 * The string and hash steps that the compiled data classes share: toString ends with a last field
 * and a closing text, hashCode adds a field's hash and multiplies by the prime.
 */
public final class j_2 {
    private j_2() {
    }

    public static String k(StringBuilder sb, Object last, String end) {
        sb.append(last);
        sb.append(end);
        return sb.toString();
    }

    public static String i(StringBuilder sb, int last, String end) {
        sb.append(last);
        sb.append(end);
        return sb.toString();
    }

    public static String j(StringBuilder sb, Object last, char end) {
        sb.append(last);
        sb.append(end);
        return sb.toString();
    }

    public static int a(Object field, int hash, int prime) {
        return (hash + Objects.hashCode(field)) * prime;
    }

    public static int b(Object field, int hash, int prime) {
        return (hash + Objects.hashCode(field)) * prime;
    }
}
