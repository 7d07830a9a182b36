package app.checkout.reviewOrder;

import d2.ComposableLambda;
import d2.ComposableLambdas;

public abstract class CardComponentDefaults {
    public static final ComposableLambda cardDefaults;

    static {
        CartIconButtonContent cartIconButtonContent = CartIconButtonContent.INSTANCE;
        Object obj = ComposableLambdas.INSTANCE;
        // Wraps the shared icon content in a composable lambda whose fixed key keeps its identity
        // stable across recompositions.
        cardDefaults = new ComposableLambda(cartIconButtonContent, false, 1671697461);
    }
}
