/*
 * Four distinct pay actions without fields; with no equals override, each one equals only itself.
 */
package pay;

public final class PayIdleAction extends PayAction {
    public static final PayIdleAction VALUE_1 = new PayIdleAction();
    public static final PayIdleAction VALUE_2 = new PayIdleAction();
    public static final PayIdleAction VALUE_3 = new PayIdleAction();
    public static final PayIdleAction VALUE_4 = new PayIdleAction();
}
