package i1;

import java.util.Objects;

/**
 * The string and hash steps that the compiled data classes and messages share: a field's hash
 * added and multiplied by the prime, a toString's last field and closing text, and messages
 * built from their parts.
 */
public final class l_2 {
    private l_2() {
    }

    public static int c(Object field, int hash, int prime) {
        return (hash + Objects.hashCode(field)) * prime;
    }

    public static String q(StringBuilder sb, Object last, String end) {
        sb.append(last);
        sb.append(end);
        return sb.toString();
    }

    public static String i(String start, float value, String end) {
        return start + value + end;
    }

    public static String k(String start, int value, String end) {
        return start + value + end;
    }

    public static String m(String start, int first, String middle, int second, String end) {
        return start + first + middle + second + end;
    }
}
