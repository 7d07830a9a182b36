/*
 * Wires the user feature into the host app: as a Dagger module it supplies the application
 * context, web service, delegate, layout and fragment providers, config, analytics subject and
 * Gson, and it is also the entry point the app calls. createUserModule builds and stores the
 * instance that getInstance returns. The constructor calls Dagger.setup(this) and then injects the
 * controller, plugin provider and analytics subject back into the module. Setting venueId starts a
 * background fetch through the app repository bridge, which waits up to six seconds for
 * setDataBridge to supply it; an accepted venue then fills venueCustomerServicePhoneNumber.
 */
package com.renvodex.android.te2.user

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renvodex.android.te2.user.api.webservice.UserRetrofitApi
import com.renvodex.android.te2.user.api.webservice.UserRetrofitWebService
import com.renvodex.android.te2.user.api.webservice.UserWebService
import com.renvodex.android.te2.user.dagger.Dagger
import com.renvodex.android.te2.user.fragment.PreSignInFragment
import com.renvodex.android.te2.user.incomplete.IncompleteAccountActivity
import com.renvodex.android.te2.user.plugin.AccountPluginSection
import com.renvodex.android.te2.user.plugin.PluginProvider
import com.renvodex.android.te2.user.provider.DefaultUserFragmentProvider
import com.renvodex.android.te2.user.provider.DefaultUserLayoutProvider
import com.renvodex.android.te2.user.provider.UserFragmentProvider
import com.renvodex.android.te2.user.provider.UserLayoutProvider
import com.renvodex.android.te2.user.transform.Transforms
import com.renvodex.te2.core.AnalyticsEvent
import com.renvodex.te2.core.model.Module
import com.renvodex.te2.core.model.User
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.model.userpreferences.UserPreference
import com.renvodex.te2.core.network.BaseModuleConfig

import dagger.Provides

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@dagger.Module
class UserModule {

    companion object {

        /**
         * Detail id whose string names the venue setter copies into
         * venueCustomerServicePhoneNumber.
         */
        private const val SKI_RESORT_CUSTOMER_SERVICE_PHONE_NUMBER = "customerServicePhoneNumbers"

        private lateinit var instance: UserModule

        /**
         * Throws UninitializedPropertyAccessException if createUserModule has not run yet, since
         * instance is lateinit.
         */
        @JvmStatic
        fun getInstance(): UserModule {
            return instance
        }

        @JvmStatic
        fun createUserModule(
            application: Application,
            config: UserModuleConfig,
            userModuleDelegate: UserModuleDelegate,
            userRetrofitApi: UserRetrofitApi,
            baseModuleConfig: BaseModuleConfig
        ): UserModule {
            // Each call replaces the stored instance, so getInstance returns the module built most
            // recently.
            instance = UserModule(application, config, userModuleDelegate, userRetrofitApi, baseModuleConfig)
            return instance
        }

    }

    private val application: Application
    private val config: UserModuleConfig
    private val userModuleDelegate: UserModuleDelegate
    var baseModuleConfig: BaseModuleConfig

    /**
     * Replaced on every setDataBridge call, while the deferred below keeps only the first bridge
     * it received.
     */
    private lateinit var userModuleAppRepositoryBridge: UserModuleAppRepositoryBridge
    lateinit var userModuleConfigRepositoryBridge: UserModuleConfigRepositoryBridge

    /**
     * Setting a venue syncs venueId when the id is non-empty and different, which starts a fetch.
     * Example: venue "A" arrives while venueId is "B", so venueId becomes "A". When the fetched
     * venue also has id "A", assigning it again leaves venueId unchanged and no further fetch
     * starts.
     */
    internal var venue: Venue? = null
        set(value) {
            field = value

            val id = value?.id
            if (!id.isNullOrEmpty() && id != venueId) {
                venueId = id
            }

            // Every detail is scanned, so when several carry the phone-number id, the last one
            // with non-null names wins. A null venue, or one with no match, keeps the previous
            // number.
            value?.details?.forEach {
                if (it?.id == SKI_RESORT_CUSTOMER_SERVICE_PHONE_NUMBER) {
                    if (it.valueVenueDetailString != null) {
                        val names = it.valueVenueDetailString?.names
                        if (names != null) {
                            venueCustomerServicePhoneNumber = names
                        }
                    }
                }
            }
        }

    /**
     * Completed by the first app bridge passed to setDataBridge. A later complete call returns
     * false, so awaiting code keeps getting that first bridge.
     */
    private val userModuleAppRepositoryBridgeCompletableDeferred = CompletableDeferred<UserModuleAppRepositoryBridge>()
    /**
     * Read-only view of the deferred, so code that awaits it cannot complete it.
     */
    private val userModuleAppRepositoryBridgeDeferred: Deferred<UserModuleAppRepositoryBridge> = userModuleAppRepositoryBridgeCompletableDeferred

    private val userWebService: UserWebService

    /**
     * Keyed by venue id; an id never passed to setInVenue reads as false.
     */
    private val inVenueMap = mutableMapOf<String, Boolean>()
    @Inject
    lateinit var pluginProvider: PluginProvider

    // Loads the venue for the new id and applies it only if the id is still the requested one
    var venueId: String = ""
        set(value) {
            // The field is written before the launch, so the coroutine compares its result against
            // the newest id.
            field = value
            GlobalScope.launch {
                // Suspends until a bridge is set, for at most 6000 ms. fetchVenue takes no id, so
                // the check below also drops a venue whose id differs from the requested one.
                val moduleAppRepositoryBridge = withTimeout(6000L) { getUserModuleAppRepositoryBridge() }
                moduleAppRepositoryBridge.fetchVenue()?.let { venue ->
                    if (value == this@UserModule.venueId && value == venue.id) this@UserModule.venue = venue
                }
            }
        }

    /**
     * Stays empty until a venue with a phone-number detail is assigned.
     */
    var venueCustomerServicePhoneNumber: String = ""

    /**
     * Reads the current venueId, so it returns false while that id has no true entry in the map.
     */
    fun isUserInVenue(): Boolean = isInVenue(venueId)

    fun isPhoneNumberForUserRequired(): Boolean = config.isPhoneNumberForUserRequired

    fun isNameLastNameEditable(): Boolean = config.isNameLastNameEditable

    fun isDOBRequired(): Boolean = config.isDOBRequired

    fun isPasswordNoSpecialCharactersRequired(): Boolean = config.isPasswordNoSpecialCharactersRequired

    /**
     * Suspends until setDataBridge supplies an app bridge, with no timeout, unlike the fetch in
     * the venueId setter.
     */
    suspend fun getUserModuleAppRepositoryBridge(): UserModuleAppRepositoryBridge = userModuleAppRepositoryBridgeDeferred.await()

    @Inject
    lateinit var userModuleController: UserModuleController

    private val userLayoutProvider: UserLayoutProvider

    private val userFragmentProvider: UserFragmentProvider

    @Inject
    lateinit var analyticsEventSubject: Subject<AnalyticsEvent>

    /**
     * Exposes the injected subject as a read-only stream. provideAnalyticsSubject makes it a
     * PublishSubject, so subscribers see only events emitted after they subscribe.
     */
    val analyticsObservable: Observable<AnalyticsEvent>
        get() = analyticsEventSubject

    fun onNetworkConnected() {
        userModuleController.onNetworkConnected()
    }

    fun onNetworkDisconnected() {
        userModuleController.onNetworkDisconnected()
    }

    /**
     * Allows the app to override or append content to the default 'Account Overview' fragment in the User Module.
     */
    fun setAccountOverviewFragmentPlugin(accountPluginSections: List<AccountPluginSection>) {
        // Stores the sections on the injected provider, which the constructor has already filled
        // in.
        pluginProvider.accountOverviewPluginData = accountPluginSections
    }

    fun fetchPreSignInFragment(showPlugin: Boolean, isComingFromMultivenue: Boolean, alternativeHeadline: String? = null, alternativeBody:String? = null): Fragment {
        return PreSignInFragment.newSignInPromptInstance(showPlugin, isComingFromMultivenue, alternativeHeadline, alternativeBody)
    }

    /**
     * Loads the profile through the controller and maps it to the core User model with Transforms.
     */
    suspend fun fetchUser(): User = Transforms.userProfileToUser (userModuleController.retrieveUserProfileAsync())

    fun fetchCachedUser(): Single<User> = userModuleController.fetchCachedUser()

    fun notifyUserIsSignedOut() = userModuleController.notifyUserSignOut()

    /**
     * Uses the default layout and fragment providers.
     */
    constructor(
        application: Application,
        config: UserModuleConfig,
        userModuleDelegate: UserModuleDelegate,
        userRetrofitApi: UserRetrofitApi,
        baseModuleConfig: BaseModuleConfig
    ): this(
        application,
        config,
        userModuleDelegate,
        DefaultUserLayoutProvider(),
        DefaultUserFragmentProvider(),
        userRetrofitApi,
        baseModuleConfig
    )

    constructor(
        application: Application,
        config: UserModuleConfig,
        userModuleDelegate: UserModuleDelegate,
        userLayoutProvider: UserLayoutProvider?,
        userFragmentProvider: UserFragmentProvider?,
        userRetrofitApi: UserRetrofitApi,
        baseModuleConfig: BaseModuleConfig
    ) {
        this.application = application
        this.config = config
        this.userModuleDelegate = userModuleDelegate
        this.baseModuleConfig = baseModuleConfig
        // Setup comes first so the component exists before injection.
        Dagger.setup(this)
        // Field assignments come before the inject call because the provider methods below read
        // these fields while the component injects.
        this.userWebService = UserRetrofitWebService(userRetrofitApi)
        // A null provider falls back to the default implementation.
        this.userFragmentProvider = userFragmentProvider ?: DefaultUserFragmentProvider()
        this.userLayoutProvider = userLayoutProvider ?: DefaultUserLayoutProvider()
        // Fills pluginProvider, userModuleController and analyticsEventSubject; the public methods
        // that use them depend on this step.
        Dagger.getComponent().inject(this)
    }

    @Provides
    @Singleton
    @JvmName("provideContext\$user_release")
    internal fun provideContext(): Context {
        return application
    }

    @Provides
    @Singleton
    @JvmName("provideUserWebService\$user_release")
    internal fun provideUserWebService(): UserWebService {
        return userWebService
    }

    @Provides
    @Singleton
    @JvmName("provideUserModuleDelegate\$user_release")
    internal fun provideUserModuleDelegate(): UserModuleDelegate {
        return userModuleDelegate
    }

    @Provides
    @Singleton
    @JvmName("providerUserLayoutProvider\$user_release")
    internal fun providerUserLayoutProvider(): UserLayoutProvider {
        return userLayoutProvider
    }

    @Provides
    @Singleton
    @JvmName("provideUserModuleConfig\$user_release")
    internal fun provideUserModuleConfig(): UserModuleConfig {
        return config
    }

    @Provides
    @Singleton
    @JvmName("provideAnalyticsSubject\$user_release")
    internal fun provideAnalyticsSubject(): Subject<AnalyticsEvent> {
        // Singleton scope means one subject is shared by every injection point.
        return PublishSubject.create<AnalyticsEvent>()
    }

    @Provides
    @Singleton
    @JvmName("providerFragmentProvider\$user_release")
    internal fun providerFragmentProvider(): UserFragmentProvider {
        return userFragmentProvider
    }

    @Provides
    @Singleton
    @JvmName("provideGson\$user_release")
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    /**
     * Completing the deferred releases every coroutine waiting in
     * getUserModuleAppRepositoryBridge, including a pending venue fetch.
     */
    fun setDataBridge(dataBridge: UserModuleAppRepositoryBridge) {
        userModuleAppRepositoryBridge = dataBridge
        userModuleAppRepositoryBridgeCompletableDeferred.complete(dataBridge)
    }

    /**
     * The overload is chosen by argument type. The config bridge has no deferred, so reading it
     * before this call throws.
     */
    fun setDataBridge(dataBridge: UserModuleConfigRepositoryBridge) {
        userModuleConfigRepositoryBridge = dataBridge
    }

    fun notifyDataSetPluginPreferencesChanged() {
        UserRepositoryObject.notifyDataSetPluginPreferencesChanged()
    }

    fun setCurrentVenue(venueId:String){
        // Goes through the venueId setter, so it triggers a venue fetch.
        this.venueId = venueId
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        // Writing the same venue id again overwrites the earlier flag.
        inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String): Boolean = inVenueMap[venueId] ?: false

    interface UserModuleAppRepositoryBridge {
        suspend fun fetchVenue(): Venue?
        suspend fun getVenueUserPreferences(): List<UserPreference>
        fun refreshOrderHistoryData()
        fun getBrandInfoListItemsLiveData(): LiveData<List<Module>?>
        fun launchPreferencesActivity(activity: Activity, isMultivenue: Boolean?)
        suspend fun customerPreferencesExist(): Boolean
        suspend fun venuePreferencesExist(venueId: String): Boolean
    }

    interface UserModuleConfigRepositoryBridge {
        fun isUserPreferencesEnabled(): Boolean
    }

    /**
     * An account counts as incomplete when the phone is null or empty. Any failure to load the
     * profile returns false, so errors never mark the account incomplete.
     */
    suspend fun isUserAccountIncomplete(): Boolean = withContext(Dispatchers.IO) {
        try {
            val profile = userModuleController.fetchUserProfilePreferCacheAsync()
            return@withContext profile.phone.isNullOrEmpty()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@withContext false
        }
    }

    suspend fun ensureUserAccountIsComplete(context: Context) = withContext(Dispatchers.IO) {
        // Returns at once when the config does not require a phone number.
        if (isPhoneNumberForUserRequired().not()) { return@withContext }
        try {
            val profile = userModuleController.fetchUserProfilePreferCacheAsync()
            val isPhoneMissing = profile.phone.isNullOrEmpty()
            // A null uuid throws here and is caught below, so no activity starts.
            val uuid = profile.uuid!!
            if (isPhoneMissing) {
                // The activity is started on the main dispatcher, while the profile lookup stays
                // on IO.
                withContext(Dispatchers.Main) { IncompleteAccountActivity.createAndStart(context, uuid) }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns null both when the profile has no uuid and when loading it fails.
     */
    suspend fun getUserAccountUuid(): String? = withContext(Dispatchers.IO) {
        try {
            userModuleController.fetchUserProfilePreferCacheAsync().uuid
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

}
