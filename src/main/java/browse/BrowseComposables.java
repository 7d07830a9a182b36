package browse;

public abstract class BrowseComposables {
    /**
     * Shared wrapper for the spacer item; the number is its stable composition key.
     */
    public static final composelambda.ComposableLambda SPACER_ITEM_LAMBDA;

    static {
        SpacerItemContent content = SpacerItemContent.INSTANCE;
        Object marker = composelambda.ComposableLambdas.marker;
        SPACER_ITEM_LAMBDA = new composelambda.ComposableLambda(content, false, 1381094904);
    }
}
