/*
 * Builds, once at class load, a static composable lambda that wraps the shared ImageSlotContent
 * instance for reuse.
 */
package app.ui2;


public abstract class ComposeSlots {
    public static final androidx.compose.runtime.internal.ComposableLambda slot;

    static {
        ImageSlotContent imageSlotContent = ImageSlotContent.INSTANCE;
        Object obj = d2.b_2.a;
        slot = new androidx.compose.runtime.internal.ComposableLambdaImpl(957711368, false, imageSlotContent);
    }
}
