package app.wallet.ui2;

import app.composition.ComposableLambdaHolder;
import app.composition.LambdaRegistry;

/**
 * Holds composable lambdas for sign-up form styling.
 */
public abstract class SignUpStyles {
    public static final ComposableLambdaHolder signUpFormFieldIconStyle;

    static {
        BirthdayIconContent birthdayIconContent = BirthdayIconContent.INSTANCE;
        // reads the registry instance before the lambda holder is created
        Object registry = LambdaRegistry.DEFAULT;
        // The integer is a fixed key that keeps this lambda's identity stable across
        // recompositions.
        signUpFormFieldIconStyle = new ComposableLambdaHolder(birthdayIconContent, false, 1086163734);
    }
}
