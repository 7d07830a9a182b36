package ui.text;

import app.wallet.ui.d0_2;

import t5.j_2;

/**
 * Text resource wrapping a literal string. A null text is rejected in the constructor.
 */
public final class SimpleTextResource extends TextResource {
    public final String text;

    public SimpleTextResource(String text) {
        d0_2.m(text, "text");
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleTextResource)) {
            return false;
        }
        return d0_2.h(this.text, ((SimpleTextResource) other).text);
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return j_2.k(new StringBuilder("SimpleTextResource(text="), this.text, ")");
    }
}
