/*
 * Hosts the multi-venue navigation graph and turns the events of MultiVenueHomeFragmentViewModel
 * into actions. A venue card starts that venue's home page through BaseApplication, more-info
 * moves to the info list, and a website URL opens in an external app. The logger entry opens
 * LoggerActivity, and the screen-displayed event is sent to analytics. The info list reports back
 * through infoListener, which fetches brand info detail asynchronously and returns to the UI
 * thread before navigating or showing an error. Both view models are scoped to this activity, so
 * anything asking this activity for the same classes gets the same instances.
 */
package io.te2.refapp.multivenue

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renvodex.android.te2.infos.logger.LoggerActivity
import io.te2.defaults.logger.LoggerInteractorImpl
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.model.Module
import io.te2.defaults.BaseApplication
import io.te2.defaults.multivenue.MultiVenueBrandInfoListAdapter
import io.te2.defaults.multivenue.MultiVenueDataInteractor
import io.te2.defaults.multivenue.MultiVenueHomeFragmentViewModel
import io.te2.defaults.multivenue.MultiVenueHomeViewModel
import io.te2.defaults.multivenue.model.BrandInfo
import io.te2.defaults.multivenue.model.CardInfo
import io.te2.refapp.R

/**
 * The launcher of multi-venue builds: the brand home with one card per venue (MultiVenueHomeFragment), the brand's
 * info list and its details, all in the multi_venue_nav_graph. Picking a venue card opens that venue's home.
 */
class MultiVenueHomeActivity : AppCompatActivity() {

    private lateinit var multiVenueHomeFragmentViewModel: MultiVenueHomeFragmentViewModel
    private lateinit var multiVenueHomeViewModel: MultiVenueHomeViewModel

    /**
     * Resolved from the nav host on every use rather than cached, so it is valid only after
     * setContentView has inflated activity_multi_venue_home.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.multi_venue_nav_host_fragment) as NavHostFragment).navController

    /**
     * Handed to MultiVenueInfoListFragment: a picked info entry is fetched and shown in MultiVenueInfoDetailFragment.
     */
    val infoListener = object : MultiVenueBrandInfoListAdapter.BrandInfoListListener {
        override fun onInfoListDisplayed() {
            BaseApplication.getInstance().googleAnalytics.aboutVidantaSelectedFromMultiVenueHome()
        }

        override fun onInfoItemSelected(brandInfoModule: Module) {
            // A module without a label is reported to analytics with an empty string.
            BaseApplication.getInstance().googleAnalytics.infoOptionTappedFromAboutVidantaBrand(brandInfoModule.label ?: "")
            MultiVenueDataInteractor.getBrandInfoDetail(application, brandInfoModule, object : DataCallback<BrandInfo> {
                override fun onData(data: BrandInfo) {
                    // Navigation and the toast go through runOnUiThread, so they run on the main
                    // thread whichever thread the callback answers on.
                    runOnUiThread {
                        navController.navigate(MultiVenueInfoListFragmentDirections.actionInfoListFragmentToMultiVenueInfoDetailFragment(data))
                    }
                }

                override fun onError(throwable: Throwable) {
                    // The failure is logged with its throwable, while the user only sees the
                    // generic content error toast.
                    Log.e("MultiVenueHomeActivity", "Brand info detail request failed", throwable)
                    runOnUiThread {
                        Toast.makeText(application, R.string.core_content_error, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_venue_home)

        multiVenueHomeViewModel = ViewModelProviders.of(this).get(MultiVenueHomeViewModel::class.java)
        multiVenueHomeFragmentViewModel = ViewModelProviders.of(this).get(MultiVenueHomeFragmentViewModel::class.java).apply {
            onVenueSelectedLiveData.observe(this@MultiVenueHomeActivity, Observer { cardInfo: CardInfo? ->
                val venueId = cardInfo?.venueId ?: return@Observer
                multiVenueHomeViewModel.setVenueSelected(venueId, cardInfo.venueName ?: "")
                BaseApplication.getInstance().startVenueHomePage(this@MultiVenueHomeActivity, venueId, cardInfo.isShowWaitTimes)
            })
            onMoreInfoSelectedLiveData.observe(this@MultiVenueHomeActivity, Observer { selected: Boolean? ->
                if (selected == true) {
                    navController.navigate(MultiVenueHomeFragmentDirections.actionMultiVenueHomeFragmentToInfoListFragment())
                }
            })
            onWebsiteSelectedLiveData.observe(this@MultiVenueHomeActivity, Observer { url: String? ->
                if (url != null) {
                    BaseApplication.getInstance().googleAnalytics.websiteSelectedFromMultiVenueHome()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            })
            onLoggerSelectedLiveData.observe(this@MultiVenueHomeActivity, Observer { selected: Boolean? ->
                if (selected == true) {
                    startActivity(LoggerActivity.newIntent(this@MultiVenueHomeActivity, LoggerInteractorImpl()))
                }
            })
            onMultiVenueScreenDisplayedLiveData.observe(this@MultiVenueHomeActivity, Observer { event ->
                if (event?.contentIfNotHandled == true) {
                    BaseApplication.getInstance().googleAnalytics.multiVenueBrandHomeScreenDisplayed()
                }
            })
        }
    }
}
