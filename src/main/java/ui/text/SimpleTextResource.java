/*
 * TextResource holding a literal string, with equality and hash taken from that string. The
 * constructor rejects null text through Intrinsics.checkNotNullParameter, which is why hashCode
 * can call text.hashCode without a null check. toString is built by HashUtils.appendField from the
 * prefix, the text and a closing parenthesis.
 */
package ui.text;

import kotlin.jvm.internal.Intrinsics;

import strings.HashUtils;

public final class SimpleTextResource extends TextResource {
    public final String text;

    public SimpleTextResource(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleTextResource)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, ((SimpleTextResource) other).text);
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return HashUtils.appendField(new StringBuilder("SimpleTextResource(text="), this.text, ")");
    }
}
