/*
 * Builds fifteen shared composable lambdas once, in the static initializer, each wrapping the
 * INSTANCE singleton of one sibling class in this package. Nine wrap Function3 classes that take a
 * NavBackStackEntry, a Composer and change flags; six wrap Function2 classes that take only a
 * Composer and flags and can skip when unchanged. Callers read the static fields, so every use
 * shares the same wrapper objects rather than allocating new ones.
 */
package app.ticket.ui2;

/**
 * Abstract with only static members, so it acts as a holder and is never instantiated.
 */
public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda previewBlock;
    public static final androidx.compose.runtime.internal.ComposableLambda previewActions;
    public static final androidx.compose.runtime.internal.ComposableLambda previewTabsBottom;
    public static final androidx.compose.runtime.internal.ComposableLambda previewActionsBar;
    public static final androidx.compose.runtime.internal.ComposableLambda manageTicket;
    public static final androidx.compose.runtime.internal.ComposableLambda previewBanner;
    public static final androidx.compose.runtime.internal.ComposableLambda previewNotes;
    public static final androidx.compose.runtime.internal.ComposableLambda previewLinks;
    public static final androidx.compose.runtime.internal.ComposableLambda previewSocial;
    public static final androidx.compose.runtime.internal.ComposableLambda previewHeader;
    public static final androidx.compose.runtime.internal.ComposableLambda previewFooter;
    public static final androidx.compose.runtime.internal.ComposableLambda previewMap;
    public static final androidx.compose.runtime.internal.ComposableLambda previewTabsTop;
    public static final androidx.compose.runtime.internal.ComposableLambda previewGallery;
    public static final androidx.compose.runtime.internal.ComposableLambda previewReviews;

    static {
        // All fifteen are created together on first access to any field; each gets its own fixed
        // integer key, no two alike, and the same false second argument.
        previewBlock = new androidx.compose.runtime.internal.ComposableLambdaImpl(-526337291, false, PreviewBlockLambda.INSTANCE);
        previewActions = new androidx.compose.runtime.internal.ComposableLambdaImpl(322576108, false, PreviewActionsLambda.INSTANCE);
        previewTabsBottom = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1773851842, false, PreviewTabsBottomLambda.INSTANCE);
        previewActionsBar = new androidx.compose.runtime.internal.ComposableLambdaImpl(-243031819, false, PreviewActionsBarLambda.INSTANCE);
        // The only field without the preview prefix; its lambda builds its own layout node instead
        // of delegating to a render method.
        manageTicket = new androidx.compose.runtime.internal.ComposableLambdaImpl(-70617738, false, ManageTicketLambda.INSTANCE);
        // previewBanner, previewSocial, previewHeader, previewFooter, previewGallery and
        // previewReviews wrap Function2 classes and take no back-stack entry.
        previewBanner = new androidx.compose.runtime.internal.ComposableLambdaImpl(-852164812, false, PreviewBannerLambda.INSTANCE);
        previewNotes = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1697923438, false, PreviewNotesLambda.INSTANCE);
        previewLinks = new androidx.compose.runtime.internal.ComposableLambdaImpl(-290279607, false, PreviewLinksLambda.INSTANCE);
        previewSocial = new androidx.compose.runtime.internal.ComposableLambdaImpl(1377421100, false, PreviewSocialLambda.INSTANCE);
        previewHeader = new androidx.compose.runtime.internal.ComposableLambdaImpl(-679750731, false, PreviewHeaderLambda.INSTANCE);
        previewFooter = new androidx.compose.runtime.internal.ComposableLambdaImpl(-507336650, false, PreviewFooterLambda.INSTANCE);
        previewMap = new androidx.compose.runtime.internal.ComposableLambdaImpl(101796343, false, PreviewMapLambda.INSTANCE);
        previewTabsTop = new androidx.compose.runtime.internal.ComposableLambdaImpl(274210424, false, PreviewTabsTopLambda.INSTANCE);
        previewGallery = new androidx.compose.runtime.internal.ComposableLambdaImpl(-334922569, false, PreviewGalleryLambda.INSTANCE);
        previewReviews = new androidx.compose.runtime.internal.ComposableLambdaImpl(-162508488, false, PreviewReviewsLambda.INSTANCE);
    }
}
