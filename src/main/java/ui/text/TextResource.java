/*
 * Common base for Empty, IdTextResource and SimpleTextResource, holding only the constant NONE,
 * set to 0.
 */
package ui.text;

public abstract class TextResource {
    public static final int NONE = 0;
}
