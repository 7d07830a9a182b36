package app.ticket.ui2;

import d2.ComposableLambda;

/**
 * Holds one shared wrapper per lambda singleton, so every caller reuses the same instance instead
 * of allocating one per composition.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda previewBlock;
    public static final ComposableLambda previewActions;
    public static final ComposableLambda previewTabsBottom;
    public static final ComposableLambda previewActionsBar;
    public static final ComposableLambda manageTicket;
    public static final ComposableLambda previewBanner;
    public static final ComposableLambda previewNotes;
    public static final ComposableLambda previewLinks;
    public static final ComposableLambda previewSocial;
    public static final ComposableLambda previewHeader;
    public static final ComposableLambda previewFooter;
    public static final ComposableLambda previewMap;
    public static final ComposableLambda previewTabsTop;
    public static final ComposableLambda previewGallery;
    public static final ComposableLambda previewReviews;

    static {
        previewBlock = new ComposableLambda(PreviewBlockLambda.INSTANCE, false, -526337291);
        previewActions = new ComposableLambda(PreviewActionsLambda.INSTANCE, false, 322576108);
        previewTabsBottom = new ComposableLambda(PreviewTabsBottomLambda.INSTANCE, false, -1773851842);
        previewActionsBar = new ComposableLambda(PreviewActionsBarLambda.INSTANCE, false, -243031819);
        manageTicket = new ComposableLambda(ManageTicketLambda.INSTANCE, false, -70617738);
        previewBanner = new ComposableLambda(PreviewBannerLambda.INSTANCE, false, -852164812);
        previewNotes = new ComposableLambda(PreviewNotesLambda.INSTANCE, false, -1697923438);
        previewLinks = new ComposableLambda(PreviewLinksLambda.INSTANCE, false, -290279607);
        previewSocial = new ComposableLambda(PreviewSocialLambda.INSTANCE, false, 1377421100);
        previewHeader = new ComposableLambda(PreviewHeaderLambda.INSTANCE, false, -679750731);
        previewFooter = new ComposableLambda(PreviewFooterLambda.INSTANCE, false, -507336650);
        previewMap = new ComposableLambda(PreviewMapLambda.INSTANCE, false, 101796343);
        previewTabsTop = new ComposableLambda(PreviewTabsTopLambda.INSTANCE, false, 274210424);
        previewGallery = new ComposableLambda(PreviewGalleryLambda.INSTANCE, false, -334922569);
        previewReviews = new ComposableLambda(PreviewReviewsLambda.INSTANCE, false, -162508488);
    }
}
