package app.root;

/**
 * Each field below holds the instance its static-block assignment gives it, so check that
 * assignment rather than the field name to see which screen a field shows.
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
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl poiDetailDestination;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl offersContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl profileContent;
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
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl searchDestination;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl feedbackContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl accessibilityContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl languageContent;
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
        GlideSplashContent splashImageContentInstance = GlideSplashContent.INSTANCE;
        Object lambdaHolder = d2.b_2.a;
        // Every entry is built the same way: one shared INSTANCE, false, and an integer constant
        // of its own. Copy both as they stand when adding or moving an entry.
        splashImageContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(splashImageContentInstance, false, 156959569);

        ShowWalletLambda loadingContentInstance = ShowWalletLambda.Instance;
        loadingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(loadingContentInstance, false, -1044113095);

        NavEntryContent navEntryContentInstance = NavEntryContent.INSTANCE;
        navEntryContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(navEntryContentInstance, false, 21473845);

        OpenDeepLinkLambda homeContentInstance = OpenDeepLinkLambda.Instance;
        homeContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(homeContentInstance, false, 1990932149);

        MapEntryContent mapContentInstance = MapEntryContent.INSTANCE;
        mapContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(mapContentInstance, false, 2037881144);

        WalletEntryContent walletContentInstance = WalletEntryContent.INSTANCE;
        walletContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(walletContentInstance, false, 726208158);

        ParkingEntryContent parkingContentInstance = ParkingEntryContent.INSTANCE;
        parkingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(parkingContentInstance, false, -1400447903);

        RideEntryContent rideContentInstance = RideEntryContent.INSTANCE;
        rideContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(rideContentInstance, false, 1473816970);

        EventsEntryContent eventsContentInstance = EventsEntryContent.INSTANCE;
        eventsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(eventsContentInstance, false, 333202599);

        // SearchEntryContent, PoiDetailEntryContent, FindParkingEntryContent and
        // ExploreListEntryContent read poiDetailDestination, searchDestination,
        // findParkingDestination and exploreListDestination back from this class. Those four
        // fields have to stay assigned in this block.
        DirectionsFallbackContent poiDetailDestinationInstance = DirectionsFallbackContent.INSTANCE;
        poiDetailDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(poiDetailDestinationInstance, false, 1172209281);

        PoiDetailEntryContent offersContentInstance = PoiDetailEntryContent.INSTANCE;
        offersContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(offersContentInstance, false, 258459230);

        MapLegendEntryContent profileContentInstance = MapLegendEntryContent.INSTANCE;
        profileContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(profileContentInstance, false, 1752371679);

        SplashFallbackContent exploreListDestinationInstance = SplashFallbackContent.INSTANCE;
        exploreListDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(exploreListDestinationInstance, false, -134933117);

        ExploreListEntryContent settingsContentInstance = ExploreListEntryContent.INSTANCE;
        settingsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(settingsContentInstance, false, -1048683168);

        ShowMainContentLambda helpContentInstance = ShowMainContentLambda.Instance;
        helpContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(helpContentInstance, false, 1358979332);

        ShowMobileFoodOrderingLambda accountContentInstance = ShowMobileFoodOrderingLambda.Instance;
        accountContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(accountContentInstance, false, 445229281);

        ShowSettingsLambda ticketsContentInstance = ShowSettingsLambda.Instance;
        ticketsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(ticketsContentInstance, false, -1649092149);

        ShowTicketsLambda reservationsContentInstance = ShowTicketsLambda.Instance;
        reservationsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(reservationsContentInstance, false, -5593086);

        ShowProfileLambda rewardsContentInstance = ShowProfileLambda.Instance;
        rewardsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(rewardsContentInstance, false, 53627651);

        ShowOrderHistoryLambda notificationsContentInstance = ShowOrderHistoryLambda.Instance;
        notificationsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(notificationsContentInstance, false, 112848388);

        ShowNavigationLambda scheduleContentInstance = ShowNavigationLambda.Instance;
        scheduleContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(scheduleContentInstance, false, -438866119);

        ShowAccountMenuLambda weatherContentInstance = ShowAccountMenuLambda.Instance;
        weatherContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(weatherContentInstance, false, -1759983108);

        ShowCartLambda mapLegendContentInstance = ShowCartLambda.Instance;
        mapLegendContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(mapLegendContentInstance, false, 919662053);

        QueueEntryContent queueContentInstance = QueueEntryContent.INSTANCE;
        queueContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(queueContentInstance, false, -1467249807);

        FoodEntryContent foodContentInstance = FoodEntryContent.INSTANCE;
        foodContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(foodContentInstance, false, 627276228);

        ShopEntryContent shopContentInstance = ShopEntryContent.INSTANCE;
        shopContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(shopContentInstance, false, 334890403);

        GiftCardEntryContent giftCardContentInstance = GiftCardEntryContent.INSTANCE;
        giftCardContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(giftCardContentInstance, false, 42504578);

        MembershipEntryContent membershipContentInstance = MembershipEntryContent.INSTANCE;
        membershipContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(membershipContentInstance, false, -249881247);

        SignInEntryContent signInContentInstance = SignInEntryContent.INSTANCE;
        signInContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(signInContentInstance, false, -542267072);

        SettingsEntryContent onboardingContentInstance = SettingsEntryContent.INSTANCE;
        onboardingContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(onboardingContentInstance, false, -834652897);

        HelpEntryContent permissionsContentInstance = HelpEntryContent.INSTANCE;
        permissionsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(permissionsContentInstance, false, -1127038722);

        AccountEntryContent surveyContentInstance = AccountEntryContent.INSTANCE;
        surveyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(surveyContentInstance, false, -1419424547);

        ErrorFallbackContent searchDestinationInstance = ErrorFallbackContent.INSTANCE;
        // SearchEntryContent passes this field to ExploreScreen, so replacing the instance changes
        // what the search entry shows.
        searchDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(searchDestinationInstance, false, -1208792453);

        SearchEntryContent feedbackContentInstance = SearchEntryContent.INSTANCE;
        feedbackContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(feedbackContentInstance, false, -1985258536);

        LegalEntryContent accessibilityContentInstance = LegalEntryContent.INSTANCE;
        accessibilityContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(accessibilityContentInstance, false, 1164343375);

        GuestServicesEntryContent languageContentInstance = GuestServicesEntryContent.INSTANCE;
        languageContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(languageContentInstance, false, 1506906930);

        SurveyFallbackContent findParkingDestinationInstance = SurveyFallbackContent.INSTANCE;
        findParkingDestination = new androidx.compose.runtime.internal.ComposableLambdaImpl(findParkingDestinationInstance, false, -632459240);

        FindParkingEntryContent directionsContentInstance = FindParkingEntryContent.INSTANCE;
        directionsContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(directionsContentInstance, false, 360318363);

        DialogFallbackContent parkingPassContentInstance = DialogFallbackContent.INSTANCE;
        parkingPassContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(parkingPassContentInstance, false, -1619041929);

        ShowBrowseProductsLambda guestServicesContentInstance = ShowBrowseProductsLambda.Instance;
        guestServicesContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(guestServicesContentInstance, false, -626264326);

        ShowOffersLambda lostAndFoundContentInstance = ShowOffersLambda.Instance;
        lostAndFoundContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(lostAndFoundContentInstance, false, -1612847015);

        ShowCheckoutLambda aboutContentInstance = ShowCheckoutLambda.Instance;
        aboutContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(aboutContentInstance, false, 266302805);

        ShowProductListLambda legalContentInstance = ShowProductListLambda.Instance;
        legalContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(legalContentInstance, false, 299030962);

        ShowPaymentLambda paymentContentInstance = ShowPaymentLambda.Instance;
        paymentContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(paymentContentInstance, false, -136983028);

        ShowSuflProductsLambda contactContentInstance = ShowSuflProductsLambda.Instance;
        contactContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(contactContentInstance, false, 1250004777);

        ShowPassesLambda updatesContentInstance = ShowPassesLambda.Instance;
        updatesContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(updatesContentInstance, false, -1320000563);

        ShowProductDetailLambda errorContentInstance = ShowProductDetailLambda.Instance;
        errorContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(errorContentInstance, false, 66987242);
    }
}
