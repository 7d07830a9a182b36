package app.ui.search;

/**
 * Composable lambdas for the search bar's title text, search icon and close
 * icon, created once when the class is loaded.
 */
public abstract class SearchComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleComposable;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconComposable;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl closeIconComposable;

    static {
        SearchTitleText titleText = SearchTitleText.instance;
        Object lambdaSupport = d2.b_2.a;
        titleComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1179516503, false, titleText);
        SearchIcon searchIcon = SearchIcon.instance;
        iconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-346585942, false, searchIcon);
        SearchCloseIcon closeIcon = SearchCloseIcon.instance;
        closeIconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1247810593, false, closeIcon);
    }
}
