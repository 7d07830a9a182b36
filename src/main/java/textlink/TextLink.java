/*
 * Immutable pair of display text and link target with value equality. The constructor null-checks
 * both strings, so equals, hashCode and toString work on set fields.
 */
package textlink;

import kotlin.jvm.internal.Intrinsics;

public final class TextLink {
    public final String link;

    public final String text;

    public TextLink(final String text, final String link) {
        // Rejects null for either argument before assignment, which lets hashCode call hashCode()
        // on both fields without its own null check.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(link, "link");
        this.text = text;
        this.link = link;
    }

    @Override
	public final boolean equals(final Object other) {
        boolean result;
        if (this == other) {
            return true;
        } else if (!(other instanceof TextLink)) {
            return false;
        } else {
            final TextLink rhs = (TextLink) other;
            final String textLeft = text;
            final String textRight = rhs.text;
            // The text is compared first and the link only if the texts match; both must be equal
            // for the result to be true.
            if (!Intrinsics.areEqual(textLeft, textRight)) {
                result = false;
            } else {
                final String linkLeft = link;
                final String linkRight = rhs.link;
                if (!Intrinsics.areEqual(linkLeft, linkRight)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
	public final int hashCode() {
        // Combines text then link with multiplier 31, consistent with equals because it uses the
        // same two fields.
        final int result = text.hashCode() * 31;
        return result + link.hashCode();
    }

    @Override
	public final String toString() {
        final StringBuilder stringBuilder =
            new StringBuilder().append("TextLink(text=").append(text).append(", link=");
        // appendField adds the link and the closing parenthesis.
        return strings.HashUtils.appendField(stringBuilder, link, ")");
    }
}
