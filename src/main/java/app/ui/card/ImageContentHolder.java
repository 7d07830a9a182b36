/*
 * Creates two composable lambdas once, when the class loads, for the slots of an image load. One
 * wraps SubcomposeImageContent, which takes the Loading state, and the other wraps
 * PlaceholderContent, which takes the Error state. Each lambda has its own fixed key.
 */
package app.ui.card;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import d2.b_2;

public abstract class ImageContentHolder {
    public static final ComposableLambdaImpl placeholderLambda;
    public static final ComposableLambdaImpl subcomposeImageLambda;

    static {
        SubcomposeImageContent subcomposeImageContent = SubcomposeImageContent.instance;
        Object composableLambdas = b_2.a;
        subcomposeImageLambda = new ComposableLambdaImpl(-409723356, false, subcomposeImageContent);
        PlaceholderContent placeholderContent = PlaceholderContent.instance;
        placeholderLambda = new ComposableLambdaImpl(-1027426470, false, placeholderContent);
    }
}
