/*
 * Wraps one string as a value object whose equality and hash come only from that string, and whose
 * text form shows it inside a StringHeaderFactory{value='…'} label.
 */
package app.image;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }

    /**
     * value must be non-null here and in hashCode, since both dereference it.
     */
    public final boolean equals(Object o) {
        if (o instanceof StringHeaderFactory) {
            return this.value.equals(((StringHeaderFactory) o).value);
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
