package app.ui.compose;

import d2.a_2;
import d2.b_2;

/**
 * Holds the default composable configuration built once when the class is initialised.
 */
public abstract class ComposeDefaults {

    public static final a_2 defaultConfig;

    static {
        EmptyContentLambda content = EmptyContentLambda.INSTANCE;
        // touches the lambda holder class before the composable lambda is built
        Object holder = b_2.a;
        // The composable wraps EmptyContentLambda.INSTANCE; the integer is the fixed key it is
        // built with, so changing it changes its identity.
        defaultConfig = new a_2(
                content,
                false,
                -981126377);
    }

}
