package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import d2.b_2;

/**
 * Holds the default composable configuration built once when the class is initialised.
 */
public abstract class ComposeDefaults {

    public static final ComposableLambdaImpl defaultConfig;

    static {
        EmptyContentLambda content = EmptyContentLambda.INSTANCE;
        // touches the lambda holder class before the composable lambda is built
        Object holder = b_2.a;
        // The composable wraps EmptyContentLambda.INSTANCE; the integer is the fixed key it is
        // built with, so changing it changes its identity.
        defaultConfig = new ComposableLambdaImpl(
                -981126377,
                false,
                content);
    }

}
