/*
 * Static holder of ComposableLambdaImpl wrappers, each built once in the static block around a
 * singleton content object, so every caller shares one wrapper per field for the life of the
 * class. Wrappers around Function2 classes take a composer and a changed mask; wrappers around
 * Function3 entry classes also take a NavBackStackEntry. Four entry classes read a wrapper back
 * from this class when they run: PoiDetailEntryContent reads poiDetailDestination,
 * ExploreListEntryContent reads exploreListDestination, FindParkingEntryContent reads
 * findParkingDestination and SearchEntryContent reads searchDestination. For the content classes
 * shown, the comments below name the screen each wrapper finally composes.
 */
package app.root;

/**
 * Abstract and made only of static members; nothing here creates an instance.
 */
public abstract class ScreenRoutes {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl splashImageContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl loadingContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl navEntryContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl homeContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl mapContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl walletContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl parkingContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl rideContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl eventsContent;
    /**
     * Read by PoiDetailEntryContent.invoke and passed to ExploreScreen as its second argument.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl poiDetailDestination;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl offersContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl profileContent;
    /**
     * Read by ExploreListEntryContent.invoke and passed to ExploreScreen as its second argument.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl exploreListDestination;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl settingsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl helpContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accountContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ticketsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl reservationsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl rewardsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl notificationsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl scheduleContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl weatherContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl mapLegendContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl queueContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl foodContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl shopContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl giftCardContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl membershipContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl signInContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl onboardingContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl permissionsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl surveyContent;
    /**
     * Read by SearchEntryContent.invoke and passed to ExploreScreen as its second argument.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl searchDestination;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl feedbackContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accessibilityContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl languageContent;
    /**
     * Read by FindParkingEntryContent.invoke and passed to ExploreScreen as its second argument.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl findParkingDestination;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl directionsContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl parkingPassContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl guestServicesContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lostAndFoundContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl aboutContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl legalContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl paymentContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl contactContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl updatesContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorContent;

    static {
        // Fields are assigned in the order written. The entry classes that read fields of this
        // class do so only inside invoke, so they see each field set as long as nothing composes
        // them while this block is still running.
        GlideSplashContent splashImageContentInstance = GlideSplashContent.INSTANCE;
        Object lambdaHolder = d2.b_2.a;
        // splashImageContent wraps GlideSplashContent. Like every wrapper below, the int is the
        // lambda's key, false creates it untracked, and the block is fixed at construction.
        splashImageContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(156959569, false, splashImageContentInstance);

        ShowWalletLambda loadingContentInstance = ShowWalletLambda.Instance;
        loadingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1044113095, false, loadingContentInstance);

        NavEntryContent navEntryContentInstance = NavEntryContent.INSTANCE;
        // navEntryContent wraps NavEntryContent, the only entry class in this set that passes its
        // NavBackStackEntry on, to bb.CoroutineLauncher.NavEntryScreen.
        navEntryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(21473845, false, navEntryContentInstance);

        OpenDeepLinkLambda homeContentInstance = OpenDeepLinkLambda.Instance;
        homeContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1990932149, false, homeContentInstance);

        MapEntryContent mapContentInstance = MapEntryContent.INSTANCE;
        mapContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(2037881144, false, mapContentInstance);

        WalletEntryContent walletContentInstance = WalletEntryContent.INSTANCE;
        walletContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(726208158, false, walletContentInstance);

        ParkingEntryContent parkingContentInstance = ParkingEntryContent.INSTANCE;
        parkingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1400447903, false, parkingContentInstance);

        RideEntryContent rideContentInstance = RideEntryContent.INSTANCE;
        rideContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1473816970, false, rideContentInstance);

        EventsEntryContent eventsContentInstance = EventsEntryContent.INSTANCE;
        eventsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(333202599, false, eventsContentInstance);

        DirectionsFallbackContent poiDetailDestinationInstance = DirectionsFallbackContent.INSTANCE;
        // poiDetailDestination wraps DirectionsFallbackContent, which composes RideScreen when it
        // is not skipped.
        poiDetailDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(1172209281, false, poiDetailDestinationInstance);

        PoiDetailEntryContent offersContentInstance = PoiDetailEntryContent.INSTANCE;
        // offersContent wraps PoiDetailEntryContent, which shows ExploreScreen with
        // AnalyticsScreen.PoiDetail and the poiDetailDestination wrapper above.
        offersContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(258459230, false, offersContentInstance);

        MapLegendEntryContent profileContentInstance = MapLegendEntryContent.INSTANCE;
        // profileContent wraps MapLegendEntryContent, which composes MapLegendScreen whatever the
        // entry holds.
        profileContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1752371679, false, profileContentInstance);

        SplashFallbackContent exploreListDestinationInstance = SplashFallbackContent.INSTANCE;
        // exploreListDestination wraps SplashFallbackContent, which composes SplashScreen with a
        // null first argument; ExploreListEntryContent passes this wrapper to ExploreScreen.
        exploreListDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(-134933117, false, exploreListDestinationInstance);

        ExploreListEntryContent settingsContentInstance = ExploreListEntryContent.INSTANCE;
        // settingsContent wraps ExploreListEntryContent, which is tagged
        // AnalyticsScreen.ExploreList and paired with exploreListDestination.
        settingsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1048683168, false, settingsContentInstance);

        ShowMainContentLambda helpContentInstance = ShowMainContentLambda.Instance;
        helpContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1358979332, false, helpContentInstance);

        ShowMobileFoodOrderingLambda accountContentInstance = ShowMobileFoodOrderingLambda.Instance;
        accountContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(445229281, false, accountContentInstance);

        ShowSettingsLambda ticketsContentInstance = ShowSettingsLambda.Instance;
        ticketsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1649092149, false, ticketsContentInstance);

        ShowTicketsLambda reservationsContentInstance = ShowTicketsLambda.Instance;
        reservationsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-5593086, false, reservationsContentInstance);

        ShowProfileLambda rewardsContentInstance = ShowProfileLambda.Instance;
        rewardsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(53627651, false, rewardsContentInstance);

        ShowOrderHistoryLambda notificationsContentInstance = ShowOrderHistoryLambda.Instance;
        notificationsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(112848388, false, notificationsContentInstance);

        ShowNavigationLambda scheduleContentInstance = ShowNavigationLambda.Instance;
        scheduleContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-438866119, false, scheduleContentInstance);

        ShowAccountMenuLambda weatherContentInstance = ShowAccountMenuLambda.Instance;
        weatherContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1759983108, false, weatherContentInstance);

        ShowCartLambda mapLegendContentInstance = ShowCartLambda.Instance;
        mapLegendContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(919662053, false, mapLegendContentInstance);

        QueueEntryContent queueContentInstance = QueueEntryContent.INSTANCE;
        queueContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1467249807, false, queueContentInstance);

        FoodEntryContent foodContentInstance = FoodEntryContent.INSTANCE;
        foodContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(627276228, false, foodContentInstance);

        ShopEntryContent shopContentInstance = ShopEntryContent.INSTANCE;
        shopContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(334890403, false, shopContentInstance);

        GiftCardEntryContent giftCardContentInstance = GiftCardEntryContent.INSTANCE;
        giftCardContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(42504578, false, giftCardContentInstance);

        MembershipEntryContent membershipContentInstance = MembershipEntryContent.INSTANCE;
        membershipContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-249881247, false, membershipContentInstance);

        SignInEntryContent signInContentInstance = SignInEntryContent.INSTANCE;
        signInContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-542267072, false, signInContentInstance);

        SettingsEntryContent onboardingContentInstance = SettingsEntryContent.INSTANCE;
        // onboardingContent wraps SettingsEntryContent, which composes TermsAndConditionsContent.
        onboardingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-834652897, false, onboardingContentInstance);

        HelpEntryContent permissionsContentInstance = HelpEntryContent.INSTANCE;
        // permissionsContent wraps HelpEntryContent, which composes AppScreens.HelpScreen.
        permissionsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1127038722, false, permissionsContentInstance);

        AccountEntryContent surveyContentInstance = AccountEntryContent.INSTANCE;
        // surveyContent wraps AccountEntryContent, which composes PoiDetailsScreen.
        surveyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1419424547, false, surveyContentInstance);

        ErrorFallbackContent searchDestinationInstance = ErrorFallbackContent.INSTANCE;
        // searchDestination wraps ErrorFallbackContent, which composes Mappers.ErrorScreen;
        // SearchEntryContent hands this wrapper to ExploreScreen.
        searchDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1208792453, false, searchDestinationInstance);

        SearchEntryContent feedbackContentInstance = SearchEntryContent.INSTANCE;
        // feedbackContent wraps SearchEntryContent, which is tagged AnalyticsScreen.Search and
        // paired with searchDestination.
        feedbackContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1985258536, false, feedbackContentInstance);

        LegalEntryContent accessibilityContentInstance = LegalEntryContent.INSTANCE;
        // accessibilityContent wraps LegalEntryContent, which composes LegalScreen.
        accessibilityContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1164343375, false, accessibilityContentInstance);

        GuestServicesEntryContent languageContentInstance = GuestServicesEntryContent.INSTANCE;
        // languageContent wraps GuestServicesEntryContent, which composes GuestServicesScreen.
        languageContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1506906930, false, languageContentInstance);

        SurveyFallbackContent findParkingDestinationInstance = SurveyFallbackContent.INSTANCE;
        // findParkingDestination wraps SurveyFallbackContent, which composes
        // findMyParkingSpotScreen; FindParkingEntryContent passes this wrapper to ExploreScreen.
        findParkingDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632459240, false, findParkingDestinationInstance);

        FindParkingEntryContent directionsContentInstance = FindParkingEntryContent.INSTANCE;
        // directionsContent wraps FindParkingEntryContent, which is tagged
        // AnalyticsScreen.FindParking and paired with findParkingDestination.
        directionsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(360318363, false, directionsContentInstance);

        DialogFallbackContent parkingPassContentInstance = DialogFallbackContent.INSTANCE;
        // parkingPassContent wraps DialogFallbackContent, which composes DialogScreen.
        parkingPassContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1619041929, false, parkingPassContentInstance);

        ShowBrowseProductsLambda guestServicesContentInstance = ShowBrowseProductsLambda.Instance;
        guestServicesContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-626264326, false, guestServicesContentInstance);

        ShowOffersLambda lostAndFoundContentInstance = ShowOffersLambda.Instance;
        lostAndFoundContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1612847015, false, lostAndFoundContentInstance);

        ShowCheckoutLambda aboutContentInstance = ShowCheckoutLambda.Instance;
        aboutContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(266302805, false, aboutContentInstance);

        ShowProductListLambda legalContentInstance = ShowProductListLambda.Instance;
        legalContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(299030962, false, legalContentInstance);

        ShowPaymentLambda paymentContentInstance = ShowPaymentLambda.Instance;
        paymentContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-136983028, false, paymentContentInstance);

        ShowSuflProductsLambda contactContentInstance = ShowSuflProductsLambda.Instance;
        contactContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1250004777, false, contactContentInstance);

        ShowPassesLambda updatesContentInstance = ShowPassesLambda.Instance;
        updatesContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1320000563, false, updatesContentInstance);

        ShowProductDetailLambda errorContentInstance = ShowProductDetailLambda.Instance;
        errorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(66987242, false, errorContentInstance);
    }
}
