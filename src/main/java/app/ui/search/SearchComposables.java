package app.ui.search;

/**
 * Composable lambdas for the search bar's title text, search icon and close
 * icon, created once when the class is loaded.
 */
public abstract class SearchComposables {
    public static final d2.a_2 titleComposable;
    public static final d2.a_2 iconComposable;
    public static final d2.a_2 closeIconComposable;

    static {
        SearchTitleText titleText = SearchTitleText.instance;
        Object lambdaSupport = d2.b_2.a;
        titleComposable = new d2.a_2(titleText, false, -1179516503);
        SearchIcon searchIcon = SearchIcon.instance;
        iconComposable = new d2.a_2(searchIcon, false, -346585942);
        SearchCloseIcon closeIcon = SearchCloseIcon.instance;
        closeIconComposable = new d2.a_2(closeIcon, false, 1247810593);
    }
}
