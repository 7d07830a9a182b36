package app.attractions.list;

public abstract class LazyItemContentHolder {
    /**
     * Shared wrapper around the placeholder, built once when the class loads.
     */
    public static final d2.a_2 itemContent;

    static {
        LazyItemPlaceholder lazyItemPlaceholder = LazyItemPlaceholder.instance;
        Object lambdaSupport = d2.b_2.a;
        itemContent = new d2.a_2(lazyItemPlaceholder, false, -1314465017);
    }
}
