/*
 * Holds the composable wrapper around BeldaVexPerksButton.instance.
 */
package app.ticket.ui;

public abstract class PerksButtonLambdas {
    /**
     * Created once when the class initialises. The fixed key and the false tracking flag are
     * passed to ComposableLambdaImpl.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl perksButtonContent;

    static {
        BeldaVexPerksButton beldaVexPerksButton = BeldaVexPerksButton.instance;
        Object composableLambdas = d2.b_2.a;
        perksButtonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1294551012, false, beldaVexPerksButton);
    }
}
