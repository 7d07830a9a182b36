/*
 * Wraps three Function singletons in ComposableLambdaImpl instances when the class initialises.
 * ShareIconButton becomes shareIconContent, DeleteIconButton becomes deleteIconContent, and
 * HauntDailyPassPreview becomes hauntDailyPreview. ButtonPreview reads hauntDailyPreview.
 */
package app.ticket.ui;

public abstract class PreviewLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl deleteIconContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl hauntDailyPreview;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl shareIconContent;

    static {
        // The wrappers are built in declaration order inside one static block. Each key is fixed
        // and each wrapper has tracking off.
        ShareIconButton shareIconButton = ShareIconButton.instance;
        Object composableLambdas = d2.b_2.a;
        shareIconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(313063520, false, shareIconButton);
        DeleteIconButton deleteIconButton = DeleteIconButton.instance;
        deleteIconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1492853403, false, deleteIconButton);
        HauntDailyPassPreview hauntDailyPassPreview = HauntDailyPassPreview.instance;
        hauntDailyPreview = new androidx.compose.runtime.internal.ComposableLambdaImpl(-297994645, false, hauntDailyPassPreview);
    }
}
