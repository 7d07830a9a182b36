package app.ui2;

import lambdas.ComposableLambdas;

public abstract class ComposeSlots {
    public static final androidx.compose.runtime.internal.ComposableLambda slot;

    static {
        ImageSlotContent imageSlotContent = ImageSlotContent.INSTANCE;
        Object obj = ComposableLambdas.lambdaKey;
        // Wraps the loading slot once with a fixed key so that every use shares the same
        // composable lambda.
        slot = new androidx.compose.runtime.internal.ComposableLambdaImpl(957711368, false, imageSlotContent);
    }
}
