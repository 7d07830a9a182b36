/*
 * Holds a single composable lambda, built once when the class loads, that wraps the
 * CartIconButtonContent body so the same lambda object is reused.
 */
package app.checkout.reviewOrder;

import d2.ComposableLambdas;

public abstract class CardComponentDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda cardDefaults;

    static {
        CartIconButtonContent cartIconButtonContent = CartIconButtonContent.INSTANCE;
        Object obj = ComposableLambdas.INSTANCE;
        cardDefaults = new androidx.compose.runtime.internal.ComposableLambdaImpl(1671697461, false, cartIconButtonContent);
    }
}
