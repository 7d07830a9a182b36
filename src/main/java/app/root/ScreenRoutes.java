package app.root;

/**
 * Each field below holds the instance its static-block assignment gives it, so check that
 * assignment rather than the field name to see which screen a field shows.
 */
public abstract class ScreenRoutes {
    public static final d2.a_2 splashImageContent;
    public static final d2.a_2 loadingContent;
    public static final d2.a_2 navEntryContent;
    public static final d2.a_2 homeContent;
    public static final d2.a_2 mapContent;
    public static final d2.a_2 walletContent;
    public static final d2.a_2 parkingContent;
    public static final d2.a_2 rideContent;
    public static final d2.a_2 eventsContent;
    public static final d2.a_2 poiDetailDestination;
    public static final d2.a_2 offersContent;
    public static final d2.a_2 profileContent;
    public static final d2.a_2 exploreListDestination;
    public static final d2.a_2 settingsContent;
    public static final d2.a_2 helpContent;
    public static final d2.a_2 accountContent;
    public static final d2.a_2 ticketsContent;
    public static final d2.a_2 reservationsContent;
    public static final d2.a_2 rewardsContent;
    public static final d2.a_2 notificationsContent;
    public static final d2.a_2 scheduleContent;
    public static final d2.a_2 weatherContent;
    public static final d2.a_2 mapLegendContent;
    public static final d2.a_2 queueContent;
    public static final d2.a_2 foodContent;
    public static final d2.a_2 shopContent;
    public static final d2.a_2 giftCardContent;
    public static final d2.a_2 membershipContent;
    public static final d2.a_2 signInContent;
    public static final d2.a_2 onboardingContent;
    public static final d2.a_2 permissionsContent;
    public static final d2.a_2 surveyContent;
    public static final d2.a_2 searchDestination;
    public static final d2.a_2 feedbackContent;
    public static final d2.a_2 accessibilityContent;
    public static final d2.a_2 languageContent;
    public static final d2.a_2 findParkingDestination;
    public static final d2.a_2 directionsContent;
    public static final d2.a_2 parkingPassContent;
    public static final d2.a_2 guestServicesContent;
    public static final d2.a_2 lostAndFoundContent;
    public static final d2.a_2 aboutContent;
    public static final d2.a_2 legalContent;
    public static final d2.a_2 paymentContent;
    public static final d2.a_2 contactContent;
    public static final d2.a_2 updatesContent;
    public static final d2.a_2 errorContent;

    static {
        GlideSplashContent splashImageContentInstance = GlideSplashContent.INSTANCE;
        Object lambdaHolder = d2.b_2.a;
        // Every entry is built the same way: one shared INSTANCE, false, and an integer constant
        // of its own. Copy both as they stand when adding or moving an entry.
        splashImageContent = new d2.a_2(splashImageContentInstance, false, 156959569);

        ShowWalletLambda loadingContentInstance = ShowWalletLambda.Instance;
        loadingContent = new d2.a_2(loadingContentInstance, false, -1044113095);

        NavEntryContent navEntryContentInstance = NavEntryContent.INSTANCE;
        navEntryContent = new d2.a_2(navEntryContentInstance, false, 21473845);

        OpenDeepLinkLambda homeContentInstance = OpenDeepLinkLambda.Instance;
        homeContent = new d2.a_2(homeContentInstance, false, 1990932149);

        MapEntryContent mapContentInstance = MapEntryContent.INSTANCE;
        mapContent = new d2.a_2(mapContentInstance, false, 2037881144);

        WalletEntryContent walletContentInstance = WalletEntryContent.INSTANCE;
        walletContent = new d2.a_2(walletContentInstance, false, 726208158);

        ParkingEntryContent parkingContentInstance = ParkingEntryContent.INSTANCE;
        parkingContent = new d2.a_2(parkingContentInstance, false, -1400447903);

        RideEntryContent rideContentInstance = RideEntryContent.INSTANCE;
        rideContent = new d2.a_2(rideContentInstance, false, 1473816970);

        EventsEntryContent eventsContentInstance = EventsEntryContent.INSTANCE;
        eventsContent = new d2.a_2(eventsContentInstance, false, 333202599);

        // SearchEntryContent, PoiDetailEntryContent, FindParkingEntryContent and
        // ExploreListEntryContent read poiDetailDestination, searchDestination,
        // findParkingDestination and exploreListDestination back from this class. Those four
        // fields have to stay assigned in this block.
        DirectionsFallbackContent poiDetailDestinationInstance = DirectionsFallbackContent.INSTANCE;
        poiDetailDestination = new d2.a_2(poiDetailDestinationInstance, false, 1172209281);

        PoiDetailEntryContent offersContentInstance = PoiDetailEntryContent.INSTANCE;
        offersContent = new d2.a_2(offersContentInstance, false, 258459230);

        MapLegendEntryContent profileContentInstance = MapLegendEntryContent.INSTANCE;
        profileContent = new d2.a_2(profileContentInstance, false, 1752371679);

        SplashFallbackContent exploreListDestinationInstance = SplashFallbackContent.INSTANCE;
        exploreListDestination = new d2.a_2(exploreListDestinationInstance, false, -134933117);

        ExploreListEntryContent settingsContentInstance = ExploreListEntryContent.INSTANCE;
        settingsContent = new d2.a_2(settingsContentInstance, false, -1048683168);

        ShowMainContentLambda helpContentInstance = ShowMainContentLambda.Instance;
        helpContent = new d2.a_2(helpContentInstance, false, 1358979332);

        ShowMobileFoodOrderingLambda accountContentInstance = ShowMobileFoodOrderingLambda.Instance;
        accountContent = new d2.a_2(accountContentInstance, false, 445229281);

        ShowSettingsLambda ticketsContentInstance = ShowSettingsLambda.Instance;
        ticketsContent = new d2.a_2(ticketsContentInstance, false, -1649092149);

        ShowTicketsLambda reservationsContentInstance = ShowTicketsLambda.Instance;
        reservationsContent = new d2.a_2(reservationsContentInstance, false, -5593086);

        ShowProfileLambda rewardsContentInstance = ShowProfileLambda.Instance;
        rewardsContent = new d2.a_2(rewardsContentInstance, false, 53627651);

        ShowOrderHistoryLambda notificationsContentInstance = ShowOrderHistoryLambda.Instance;
        notificationsContent = new d2.a_2(notificationsContentInstance, false, 112848388);

        ShowNavigationLambda scheduleContentInstance = ShowNavigationLambda.Instance;
        scheduleContent = new d2.a_2(scheduleContentInstance, false, -438866119);

        ShowAccountMenuLambda weatherContentInstance = ShowAccountMenuLambda.Instance;
        weatherContent = new d2.a_2(weatherContentInstance, false, -1759983108);

        ShowCartLambda mapLegendContentInstance = ShowCartLambda.Instance;
        mapLegendContent = new d2.a_2(mapLegendContentInstance, false, 919662053);

        QueueEntryContent queueContentInstance = QueueEntryContent.INSTANCE;
        queueContent = new d2.a_2(queueContentInstance, false, -1467249807);

        FoodEntryContent foodContentInstance = FoodEntryContent.INSTANCE;
        foodContent = new d2.a_2(foodContentInstance, false, 627276228);

        ShopEntryContent shopContentInstance = ShopEntryContent.INSTANCE;
        shopContent = new d2.a_2(shopContentInstance, false, 334890403);

        GiftCardEntryContent giftCardContentInstance = GiftCardEntryContent.INSTANCE;
        giftCardContent = new d2.a_2(giftCardContentInstance, false, 42504578);

        MembershipEntryContent membershipContentInstance = MembershipEntryContent.INSTANCE;
        membershipContent = new d2.a_2(membershipContentInstance, false, -249881247);

        SignInEntryContent signInContentInstance = SignInEntryContent.INSTANCE;
        signInContent = new d2.a_2(signInContentInstance, false, -542267072);

        SettingsEntryContent onboardingContentInstance = SettingsEntryContent.INSTANCE;
        onboardingContent = new d2.a_2(onboardingContentInstance, false, -834652897);

        HelpEntryContent permissionsContentInstance = HelpEntryContent.INSTANCE;
        permissionsContent = new d2.a_2(permissionsContentInstance, false, -1127038722);

        AccountEntryContent surveyContentInstance = AccountEntryContent.INSTANCE;
        surveyContent = new d2.a_2(surveyContentInstance, false, -1419424547);

        ErrorFallbackContent searchDestinationInstance = ErrorFallbackContent.INSTANCE;
        // SearchEntryContent passes this field to ExploreScreen, so replacing the instance changes
        // what the search entry shows.
        searchDestination = new d2.a_2(searchDestinationInstance, false, -1208792453);

        SearchEntryContent feedbackContentInstance = SearchEntryContent.INSTANCE;
        feedbackContent = new d2.a_2(feedbackContentInstance, false, -1985258536);

        LegalEntryContent accessibilityContentInstance = LegalEntryContent.INSTANCE;
        accessibilityContent = new d2.a_2(accessibilityContentInstance, false, 1164343375);

        GuestServicesEntryContent languageContentInstance = GuestServicesEntryContent.INSTANCE;
        languageContent = new d2.a_2(languageContentInstance, false, 1506906930);

        SurveyFallbackContent findParkingDestinationInstance = SurveyFallbackContent.INSTANCE;
        findParkingDestination = new d2.a_2(findParkingDestinationInstance, false, -632459240);

        FindParkingEntryContent directionsContentInstance = FindParkingEntryContent.INSTANCE;
        directionsContent = new d2.a_2(directionsContentInstance, false, 360318363);

        DialogFallbackContent parkingPassContentInstance = DialogFallbackContent.INSTANCE;
        parkingPassContent = new d2.a_2(parkingPassContentInstance, false, -1619041929);

        ShowBrowseProductsLambda guestServicesContentInstance = ShowBrowseProductsLambda.Instance;
        guestServicesContent = new d2.a_2(guestServicesContentInstance, false, -626264326);

        ShowOffersLambda lostAndFoundContentInstance = ShowOffersLambda.Instance;
        lostAndFoundContent = new d2.a_2(lostAndFoundContentInstance, false, -1612847015);

        ShowCheckoutLambda aboutContentInstance = ShowCheckoutLambda.Instance;
        aboutContent = new d2.a_2(aboutContentInstance, false, 266302805);

        ShowProductListLambda legalContentInstance = ShowProductListLambda.Instance;
        legalContent = new d2.a_2(legalContentInstance, false, 299030962);

        ShowPaymentLambda paymentContentInstance = ShowPaymentLambda.Instance;
        paymentContent = new d2.a_2(paymentContentInstance, false, -136983028);

        ShowSuflProductsLambda contactContentInstance = ShowSuflProductsLambda.Instance;
        contactContent = new d2.a_2(contactContentInstance, false, 1250004777);

        ShowPassesLambda updatesContentInstance = ShowPassesLambda.Instance;
        updatesContent = new d2.a_2(updatesContentInstance, false, -1320000563);

        ShowProductDetailLambda errorContentInstance = ShowProductDetailLambda.Instance;
        errorContent = new d2.a_2(errorContentInstance, false, 66987242);
    }
}
