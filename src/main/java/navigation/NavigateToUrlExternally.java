/*
 * Navigation command carrying a single link, opened through
 * NavigationDispatcher.openUrlExternally. Equality and hashing depend only on that link.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToUrlExternally extends NavCommand {
    public final String httpLink;

    public NavigateToUrlExternally(String httpLink) {
        this.httpLink = httpLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToUrlExternally)) {
            return false;
        }
        NavigateToUrlExternally navigateToUrlExternally = (NavigateToUrlExternally) other;
        if (!Intrinsics.areEqual(this.httpLink, navigateToUrlExternally.httpLink)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The link is not checked at construction, so a null link surfaces only when hashing
        // dereferences it.
        return this.httpLink.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix builder, the link and the closing parenthesis to HashUtils.appendField
        // to produce the text.
        return strings.HashUtils.appendField(new StringBuilder("NavigateToUrlExternally(httpLink="), this.httpLink, ")");
    }
}
