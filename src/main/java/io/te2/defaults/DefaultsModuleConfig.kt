/*
 * Holds one immutable bundle of settings for the module: base URLs, account and server credential
 * strings, venue identifier lists, a day-count limit and many on/off switches. Every property is a
 * read-only constructor value, so a configured instance cannot change after creation. Callers
 * build one instance with named arguments, overriding only the values they need. Variants come
 * from the generated copy function, which replaces the chosen properties and keeps the rest.
 */
package io.te2.defaults

/**
 * singleVenueId is the only parameter without a default, so every construction must pass it. For
 * example, DefaultsModuleConfig(singleVenueId = "v1") gives empty text and lists, eventDayLimit 0,
 * buildNumber "1.0" and false for most switches. Four switches default to true instead:
 * isFoodAndBeverageShowSalesTax, isFoodAndBeverageShowSubtotal, isOrderHistoryEnabled and
 * isGooglePayEnabled. As a data class, equality and hashing compare all these properties, and the
 * two lists are compared element by element.
 */
data class DefaultsModuleConfig (

    val baseUrl: String = "",
    val appIdForServer: String = "",
    val customerId: String = "",
    val appServerUserName: String = "",
    val appServerPassword: String ="",
    val venueIdList: List<String> = emptyList(),
    val singleVenueId: String,
    val enableLogger: Boolean = false,
    val isMultiVenue: Boolean = false,
    val isThemePark: Boolean =  false,
    val isSkiResort: Boolean = false,
    val useLegacyAddTicket: Boolean = false,
    val isIdentityEnabled: Boolean = false,
    val isTakeoverEnabled: Boolean = false,
    val isEnhancedHomeEnabled:Boolean = false,
    val isDeleteTicketEnabled: Boolean = false,
    val isTicketDualityModeEnabled:Boolean = false,
    val isIdentityEmailOptInEnabled:Boolean = false,
    val isIdentityFacebookSignInEnabled: Boolean = false,
    val shouldRetrieveShows: Boolean = false,
    val shouldRetrieveEvents: Boolean = false,
    val hasPromotedEvents: Boolean = false,
    val isIdentityPasswordVerificationEnabled: Boolean = false,
    val isTicketModuleEnabled: Boolean = false,
    val eventDayLimit: Int = 0,
    val tokenBaseUrl : String = "",
    val identityBaseUrl: String = "",
    val identityUserName: String = "",
    val identityUserPassword: String = "",
    val takeOverUrl: String = "",
    val multiVenueUrl: String = "",
    val serverContentVersion: String = "",
    val isShuttleEnabled: Boolean = false,
    val isAnonymousRWTGated: Boolean = false,
    val isLocationRWTGated: Boolean = false,
    val isFoodAndBeverageEnabled: Boolean = false,
    val isUserPreferencesEnabled: Boolean = false,
    val versionName: String = "",
    val isStripeEnabled: Boolean = false,
    val isBrainTreeEnabled: Boolean = false,
    val isFoodAndBeverageDiscountsEnabled: Boolean = false,
    val isFoodAndBeverageDiningPlansEnabled: Boolean = false,
    val isFoodAndBeverageLocationVerificationEnabled: Boolean = false,
    val isFoodAndBeverageShowSalesTax:Boolean = true,
    val isFoodAndBeverageShowSubtotal: Boolean = true,
    val isOrderHistoryEnabled: Boolean = true,
    val isGooglePayEnabled: Boolean = true,
    val isTakePhotoChoosePhotoEnabled: Boolean = false,
    val photoPassBaseUrl : String = "",
    val buildNumber: String = "1.0",
    val isBrandFastTrackEnabled:Boolean = false,
    val supportsFastTrackVenues: List<String> = emptyList(),
    val entitlementsBaseUrl: String = "",
    val isFastTrackTicketValidation: Boolean = false,
    val isFastTrackTicketBarcodeScanner: Boolean = false,
    val isIdentityFederatedSignInEnabled: Boolean = false,
    val isPhoneNumberForUserRequired: Boolean = false,
    val isDOBRequired: Boolean = false,
    val isReserveDiningEnabled : Boolean = false,
    val foodAndBevStoreBaseURL: String = "",
    val diningReservationBaseURL : String = "",
    val beaconScanningEnabled: Boolean = false,
    val shouldShowGDPRAcceptanceScreen: Boolean = false,
    val accountDeletable: Boolean = false
        )
