package te2.io.commerce

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.cache.AuthTokenCache
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.network.BaseModuleConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer
import te2.io.braintree.BrainTreeModule

/** Sets the commerce module up on the stand-in server for the venue REF_PARK, as the app's module manager does at start. */
object CommerceTestHost {
    fun start(app: Application, server: StandInServer, themePark: Boolean = false, foodAndBeverage: Boolean = true, stripe: Boolean = false) {
        // the device's network is up and validated, which the POI menu worker's CONNECTED constraint asks for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Robolectric leaves the application's process name unset, so WorkManager is told which process is the app's
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        // the device already holds an access token, as after the app's first token request
        AuthTokenCache(app).storeAccessToken("token-1")
        val authManager = AuthManager(app, server.baseUrl())
        val baseConfig = BaseModuleConfig(app, CacheConfiguration(true, false), baseUrl = server.baseUrl(),
            username = "app", password = "secret", venueId = "REF_PARK").apply { this.themePark = themePark }
        CoreModule.init(app, baseConfig)
        CommerceModule.init(app, CommerceModuleConfig(baseConfig, authManager, "token", isStripeEnabled = stripe, isBrainTreeEnabled = true,
            isFoodAndBeverageEnabled = foodAndBeverage, venuePhoneNumberMap = emptyMap(), venueDeliveryTimeMap = emptyMap(),
            venueDeliveryDescriptionMap = emptyMap()))
        BrainTreeModule.init(true, authManager, server.baseUrl(), false, app)
        // the app's defaults module hands in its connection state (the other bridges are not used here)
        CommerceModule.dataRetriever = object : CommerceModule.CommerceModuleAppRepositoryBridge {
            override suspend fun fetchVenue() = null
            override fun launchWalkingManActivity(activity: Activity, poiId: String) {}
            override fun getHasInternetConnectionLiveData(): LiveData<Boolean> = MutableLiveData(true)
            override fun getUserProfile() = throw UnsupportedOperationException()
            override fun getSeasonPasses() = throw UnsupportedOperationException()
            override suspend fun saveBeldaVexByQuickCode(quickCode: String) = throw UnsupportedOperationException()
            override fun getPoiName(poiId: String?) = null
            override fun startTrackerModule() {}
        }
        CommerceRepository.onVenueChanged("REF_PARK")
        Cart.clear()
    }

    /** Runs a suspending call off the main thread while the main thread keeps delivering, as in the app. */
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        settle { result.isCompleted }
        return runBlocking { result.await() }
    }

    /** Delivers what the background calls posted to the main thread until the condition holds. */
    fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
