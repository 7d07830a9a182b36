package app.ticket.ui;

/**
 * Holds the share, delete and haunt preview contents as keyed composable lambdas.
 */
public abstract class PreviewLambdas {
    public static final d2.a_2 deleteIconContent;
    public static final d2.a_2 hauntDailyPreview;
    public static final d2.a_2 shareIconContent;

    static {
        ShareIconButton shareIconButton = ShareIconButton.instance;
        Object composableLambdas = d2.b_2.a;
        // The integer is the lambda's composition key; reusing one across lambdas could mix up
        // their state.
        shareIconContent = new d2.a_2(shareIconButton, false, 313063520);
        DeleteIconButton deleteIconButton = DeleteIconButton.instance;
        deleteIconContent = new d2.a_2(deleteIconButton, false, 1492853403);
        HauntDailyPassPreview hauntDailyPassPreview = HauntDailyPassPreview.instance;
        hauntDailyPreview = new d2.a_2(hauntDailyPassPreview, false, -297994645);
    }
}
