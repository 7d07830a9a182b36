package app.ticket.ui;

public abstract class PerksButtonLambdas {
    public static final d2.a_2 perksButtonContent;

    static {
        BeldaVexPerksButton beldaVexPerksButton = BeldaVexPerksButton.instance;
        Object composableLambdas = d2.b_2.a;
        // Wraps the perks button content as a composable lambda under a fixed key.
        perksButtonContent = new d2.a_2(beldaVexPerksButton, false, -1294551012);
    }
}
