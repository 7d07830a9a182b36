package app.defaults;

import lambdas.KeyedLambda;

import lambdas.LambdaHolder;

/**
 * Holds the keyed lambda built once at class initialization.
 */
public abstract class Defaults {
    public static final KeyedLambda DEFAULT;

    static {
        ActionHandler actionHandler = ActionHandler.INSTANCE;
        // Reading the field makes sure the holder class is initialized first.
        Object holderValue = LambdaHolder.VALUE;
        // The key number must stay stable so the same lambda is matched on every use.
        DEFAULT = new KeyedLambda(actionHandler, false, 104216782);
    }

}
