package io.te2.refapp

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.user.UserModule
import com.renvodex.te2.core.model.User
import io.te2.defaults.BaseApplication
import io.te2.defaults.DefaultsModule
import io.te2.defaults.user.DefaultsUserModuleDelegate
import io.te2.refapp.user.CarfinderUtils
import io.te2.usercore.PluginListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import te2.io.commerce.CommerceRepository
import te2.io.userpreferences.UserPreferencesRepository

class RefApplication : BaseApplication() {

    var myToolsPlugins = HashMap<Int, Plugin>()

    private lateinit var pluginManager: PluginManager

    /**
     * Activates CarFinder in My Tools
     */
    fun addCarFinderPlugIn(enabled: Boolean) {
        // The layout id is the map key, so calling this again replaces the existing CarFinder
        // entry rather than adding a second one.
        myToolsPlugins[R.layout.list_item_plugin] = Plugin(
            icon = R.drawable.carfinder_icon,
            text = R.string.user_car_finder_link,
            onSelectedListener = if (enabled) object : PluginListener() {
                override fun onSelection(user: User) {
                    navigationListener?.showCarFinder(currentActivity as AppCompatActivity)
                }

                override fun onVisible(view: View, user: User) {
                    // The title is set on the main thread; it shows the "with location" text only
                    // when CarfinderUtils reports a stored car location.
                    GlobalScope.launch(Dispatchers.Main) {
                        val carLocation = CarfinderUtils.hasCarLocation(view.context)
                        val title = view.findViewById<TextView>(R.id.item_title_text_view)
                        title.text = if (carLocation)
                            getString(R.string.user_car_finder_with_location_link)
                        else
                            getString(R.string.user_car_finder_link)
                    }
                }
            } else null
        )
        // The whole map is passed on each change, so entries added by the other setup method are
        // kept.
        pluginManager.updateMyToolsPlugins(myToolsPlugins)
    }

    fun setUpCedarFairUserPlugins(enabled: Boolean) {
        // Keyed by its own layout, so this entry sits beside the CarFinder entry without replacing
        // it.
        myToolsPlugins[R.layout.list_item_plugin_2] = Plugin(
            icon = R.drawable.fun_pix_icon,
            text = R.string.user_fun_pix_link,
            onSelectedListener = if (enabled) object : PluginListener() {
                override fun onSelection(user: User) {
                    (navigationListener as? NavigationListener)?.showFunPix()
                }
            } else null
        )
        pluginManager.updateMyToolsPlugins(myToolsPlugins)
    }

    override fun onCreate() {
        super.onCreate()

        GlobalScope.launch(Dispatchers.Main) {
            try {
                // setUpClient runs off the main thread; the coroutine then resumes on Main, so the
                // plugin manager and the LiveData observers are set up on the main thread.
                withContext(Dispatchers.Default) {
                    setUpClient()
                }
                // Built only after setUpClient returns; the sign-in, sign-out and sign-up
                // observers below use it, so they are registered after it exists.
                pluginManager = PluginManager(getInstance(), myToolsPlugins, authManager)

                pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()


                // observeForever has no lifecycle owner and is never removed here, so the observer
                // lives as long as the process.
                DefaultsUserModuleDelegate.onUserSignOutLiveData.observeForever {
                    Log.d("RefApplication", "onUserSignOutLiveData")
                    pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
                    val ticketsViewModel = pluginManager.ticketsViewModel
                    UserPreferencesRepository.clearCache()
                    ticketsViewModel?.clearTickets()
                    CommerceRepository.onUserSignOut()
                    this@RefApplication.poiModule.setUserSignedIn(false)
                }
                DefaultsUserModuleDelegate.onUserSignInLiveData.observeForever {
                    Log.d("RefApplication", "onUserSignInLiveData")
                    GlobalScope.launch(Dispatchers.Main) {
                        CommerceRepository.onUserSignIn()
                        this@RefApplication.poiModule.setUserSignedIn(true)
                        // fetchToken and the preference cache reset may fail; the finally block
                        // still rebuilds the account plugin and reports login success.
                        try {
                            this@RefApplication.fetchToken()
                            UserPreferencesRepository.clearCacheAsync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        finally {
                            pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
                            navigationListener?.onLoginSuccess()
                        }
                    }
                }
                DefaultsUserModuleDelegate.onSignUpSuccessLiveData.observeForever {
                    Log.d("RefApplication", "onSignUpSuccessLiveData")
                    pluginManager.setUpUserModuleAccountOverviewFragmentPlugin()
                    CommerceRepository.onUserSignUp()
                    this@RefApplication.poiModule.setUserSignedIn(true)
                }
            }
            catch (e: Exception) {
                // Cancellation of this coroutine is not reported; any other failure during setup
                // is logged and sent to Crashlytics, and the observers below are then never
                // registered.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Posts the standing offer shortly after the app comes to the foreground
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                GlobalScope.launch {
                    // Waits two seconds after each return to the foreground before posting the
                    // standing offer; a failure is only logged.
                    delay(2000)
                    try {
                        DefaultsModule.getInstance().postStandingOffer()
                    } catch (e: Exception) { Log.w("RefApplication", e) }
                }
            }
        })

        // Local class declared inside onCreate and not used there.
        class DataBridge(private val userPreferencesEnabled: Boolean)
            : UserModule.UserModuleConfigRepositoryBridge {
            override fun isUserPreferencesEnabled()
                = this@DataBridge.userPreferencesEnabled
        }
    }
}
