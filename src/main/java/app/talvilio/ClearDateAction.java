/*
 * Declares two distinct DateAction instances, Clear and Reset, each without fields.
 */
package app.talvilio;

public final class ClearDateAction extends DateAction {
    public static final ClearDateAction Clear = new ClearDateAction();
    public static final ClearDateAction Reset = new ClearDateAction();
}
