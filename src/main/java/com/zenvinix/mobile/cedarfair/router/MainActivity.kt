/*
 * Hosts the main Compose content and coordinates startup around it. onCreate gates the first frame
 * on isReady, picks a park from the launch link, may show a park-switch dialog through the state
 * drawn over MainContent, and hands the intent to the deep-link handler; later intents go to
 * platformDeepLink instead. onResume starts location updates into the shared LocationListener and
 * refetches operating hours, and onPause stops those updates. onActivityResult forwards Google Pay
 * results to the cached payment component and logs Google Wallet save results.
 */
package com.zenvinix.mobile.cedarfair.router

import airshippermission.LocationCallbackObserver
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import appconfig.AppConfigProvider
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.permission.Permission
import deeplink.DeepLinkHandler
import app.location.ParkLocation
import deeplinkapi.DeepLinkManager
import checkout.payment.CfGooglePayComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import location.LocationListener
import location.LocationPermissionCallback
import location.WorkSourceRegistry
import logging.Logger
import navigation.NavigationDispatcher
import app.venue.OperatingHoursLoader
import cacheexpiry.CacheExpiryProvider
import app.park.Park
import parksignature.ParkSignatureResume
import payment.data.PaymentRepository
import payment.data.PaymentRepositoryImpl
import app.analytics.events.PlatformEventListener
import app.root.InjectableComponentActivity
import app.root.MainActivityObserver
import app.root.MainActivityPreDrawListener
import app.root.SplashPreloadCoroutine
import platformlink.PlatformDeepLink
import session.Session
import app.snackbar.SnackbarController

/**
 * Implements LocationPermissionCallback; onDestroy removes this instance from
 * WorkSourceRegistry.listeners.
 */
class MainActivity : InjectableComponentActivity(), LocationPermissionCallback {

    @Inject
    lateinit var navigationDispatcher: NavigationDispatcher

    @Inject
    lateinit var snackbarController: SnackbarController

    @Inject
    lateinit var platformEventListener: PlatformEventListener

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var parkSignatureResume: ParkSignatureResume

    @Inject
    lateinit var platformDeepLink: PlatformDeepLink

    @Inject
    lateinit var locationListener: LocationListener

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var appConfigProvider: AppConfigProvider

    @Inject
    lateinit var parkConfigRepository: CacheExpiryProvider

    private var activeSet: Set<Park>? = null

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    @Volatile
    @JvmField
    var isReady = false

    @Inject
    lateinit var operatingHoursLoader: OperatingHoursLoader

    private var session: Session? = null

    /**
     * Holds the composable drawn above MainContent, or null for none; under structural equality,
     * assigning a value equal to the current one does not recompose, while each new lambda counts
     * as a change.
     */
    private val state: MutableState<(@Composable () -> Unit)?> = mutableStateOf(null, structuralEqualityPolicy())

    /** The dialog that the activity shows over its content; `app.root.SessionStateCollector` clears it. */
    @JvmField
    val sessionStateData = state

    /**
     * Set from the launch link's park parameter in onCreate and afterwards from every non-null
     * pendingPark value.
     */
    val selectedPark = MutableStateFlow<Park?>(null)
    val pendingPark = MutableStateFlow<Park?>(null)


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google Pay result: rebuilds a CfGooglePayComponent from the cached component's amount
        // and inner component. This requires the injected repository to be a
        // PaymentRepositoryImpl, and nothing happens when no component is cached.
        if (requestCode == 1914) {
            val googlePayComponent =
                (paymentRepository as PaymentRepositoryImpl)
                    .googlePayCacheDataSource
                    .component
                    .value
                    ?.let {
                        CfGooglePayComponent(
                            it.amount,
                            it.googlePayComponent
                        )
                    }

            googlePayComponent?.googlePayComponent?.apply {
                observe(this@MainActivity, MainActivityObserver(this@MainActivity, googlePayComponent))
                handleActivityResult(resultCode, data)
            }
        }

        // Google Wallet save result: besides RESULT_OK and RESULT_CANCELED, the codes 1, 2 and 3
        // are logged as errors; any other code is ignored.
        if (requestCode == 2405) {
            when (resultCode) {
                RESULT_OK -> {
                    Logger.info("Google Wallet: Passes Saved in Google Wallet")
                }

                RESULT_CANCELED -> {
                    Logger.info("Google Wallet: Save Cancelled")
                }

                1 -> {
                    Logger.error("Google Wallet: Not available")
                }

                2 -> {
                    Logger.error("Google Wallet: Save error")

                    data?.let {
                        // If the extra is missing, message is null and toString() logs the text
                        // null.
                        val message = data.getStringExtra("extra_api_error_message")
                        Logger.error("Google Wallet: SavePassesResult", message.toString())
                    }
                }

                3 -> {
                    Logger.error("Google Wallet: Internal error")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content: View = findViewById(android.R.id.content)
        // Holds the first frame until the startup work below marks the activity as ready
        content.viewTreeObserver.addOnPreDrawListener(MainActivityPreDrawListener(this, content))
        // Loads the three splash animations into Lottie's cache ahead of the splash screen
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = SplashPreloadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        lifecycleScope.launch {
            // isReady is set straight away unless the lifecycle reads CREATED when this block
            // runs; only then does it first suspend until the park signature prompt is dismissed.
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                parkSignatureResume.waitForPromptToBeDismissed()
            }

            isReady = true
        }

        lifecycleScope.launch {
            // Runs for the life of the lifecycle scope, copying each non-null pending park into
            // selectedPark; a null is ignored and never clears it.
            pendingPark.collect { park ->
                if (park != null) {
                    selectedPark.value = park
                }
            }
        }
        // Picks the Park whose id equals the park query parameter, so a link ending in ?park=X
        // selects the entry with id X; no data, no parameter or no matching id leaves null.
        selectedPark.value = Park.entries.firstOrNull { it.id == intent?.data?.getQueryParameter(DEEP_LINK_PARK_KEY) }

        selectedPark.value?.let { park ->
            // A deep link to another park than the current one asks before switching
            lifecycleScope.launch {
                if (park != parkConfigRepository.getSelectedPark()) {
                    state.value = { ParkSwitchDialog(this@MainActivity, park) }
                }
            }
        }

        intent?.dataString?.let { deepLinkString ->
            if (deepLinkString.startsWith("https://app.themepark.example")) {
                val deepLinkUri = deepLinkString.toUri()

                if (deepLinkUri.path?.startsWith("/message-center") == true) {
                    MessageCenter.shared().showMessageCenter(null)
                } else if (deepLinkUri.path?.startsWith("/in-park") == true) {
                    // The park code is the text after the last = in the path. For example,
                    // /in-park=kd gives kd and KINGS_DOMINION, while a path with no = yields the
                    // whole path and falls back to CAROWINDS, as does any unknown code.
                    when (deepLinkUri.path?.split("=")?.last()) {
                        "ca" -> ParkLocation.CAROWINDS
                        "cp" -> ParkLocation.CEDER_POINT
                        "cga" -> ParkLocation.CALIFORNIAS_GREAT_AMERICA
                        "cw" -> ParkLocation.CANADAS_WONDERLAND
                        "kd" -> ParkLocation.KINGS_DOMINION
                        "ki" -> ParkLocation.KINGS_ISLAND
                        "kbf" -> ParkLocation.KNOTS_BERRY_FARM
                        else -> ParkLocation.CAROWINDS
                    }.run {
                        try {
                            // The coordinates are force-unwrapped, and only a SecurityException
                            // from enabling the mock location is caught and logged.
                            deepLinkManager.enableMockLocation(latitude!!, longitude!!)
                        } catch (error: SecurityException) {
                            Logger.exception(error)
                        }
                    }
                } else {
                    Logger.tag("DeepLinkManagerImpl")
                    Logger.debug("Deeplink: $deepLinkString")
                }
            }
        }

        val locationPermissionDelegate = LocationCallbackObserver()
        // Routes Airship's location permission requests through LocationCallbackObserver.
        UAirship.shared().permissionsManager.setPermissionDelegate(Permission.LOCATION, locationPermissionDelegate)
        // Lays the window out edge to edge, so the composables must handle system bar insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            MainContent(this@MainActivity)
            // Composed after MainContent, so any dialog in state draws over it; reading
            // state.value here recomposes the content when a dialog is set or cleared.
            state.value?.invoke()
        }

        lifecycleScope.launch {
            // The launch intent goes to deepLinkHandler; intents delivered later arrive through
            // onNewIntent.
            deepLinkHandler.handle(intent)
        }
    }

    override fun onDestroy() {
        WorkSourceRegistry.listeners.remove(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent without data is ignored; the park is passed on as null when the parameter is
        // missing or unknown.
        val uri = intent?.data ?: return

        val park = Park.entries.firstOrNull { it.id == uri.getQueryParameter(DEEP_LINK_PARK_KEY) }
        lifecycleScope.launch {
            platformDeepLink.handle(park, this@MainActivity, intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: location updates run only while the activity is resumed.
        LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationListener.locationCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        val locationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()

        // Either fine or coarse permission is enough; without both, no location is requested at
        // all.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // A one-off fix is pushed into the listener right away instead of waiting for the
            // first periodic update.
            locationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener { location -> locationListener.onLocationChanged(location) }
            locationProviderClient.removeLocationUpdates(locationListener.locationCallback)
            locationProviderClient.requestLocationUpdates(locationRequest, locationListener.locationCallback, null)
        }

        lifecycleScope.launch {
            // Operating hours are refetched on every resume, whether or not location permission
            // was granted.
            operatingHoursLoader.fetchOperatingHours()
        }
    }

    companion object {
        /**
         * The query parameter read in both onCreate and onNewIntent to pick a Park by id.
         */
        private const val DEEP_LINK_PARK_KEY = "park"
    }
}
