/*
 * Exposes a single shared instance of this Placeholder subtype, which adds no members of its own.
 */
package app.common2;

public final class DefaultPlaceholder extends Placeholder {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
