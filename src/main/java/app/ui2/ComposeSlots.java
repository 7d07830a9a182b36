package app.ui2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

public abstract class ComposeSlots {
    public static final ComposableLambda slot;

    static {
        ImageSlotContent imageSlotContent = ImageSlotContent.INSTANCE;
        Object obj = ComposableLambdas.lambdaKey;
        // Wraps the loading slot once with a fixed key so that every use shares the same
        // composable lambda.
        slot = new ComposableLambda(imageSlotContent, false, 957711368);
    }
}
