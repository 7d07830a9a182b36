/*
 * Shows a map focused on one destination POI, whose id comes from the launching Intent, together
 * with a walking path to it and a walking-directions popup. onCreate gets both view models from
 * the activity's provider, installs the map fragment and reads the id. The first onResume observes
 * that POI; each emission selects it on the map, opens the popup and calls showWalkingPath on the
 * view model. Path events reach walkingPathObserver through poiWalkingPathLiveData. Location
 * updates go to the fragment between onResume and onPause, and closing the popup finishes the
 * activity.
 */
package com.renvodex.android.te2.maps.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleViewModel
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.maps.fragment.Te2MapFragment
import com.renvodex.android.te2.maps.util.WaitTimeUtils
import com.renvodex.android.te2.maps.view.WalkingDirectionsPopupWindow
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position

import io.te2.poi.MapsModuleListener
import io.te2.poi.PoiModuleViewModel

class WalkingDirectionsActivity : AppCompatActivity() {
    private var destinationPoiId: String? = null
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }
    /**
     * Set on the first resume, so later resumes do not add another observer to the same POI
     * LiveData.
     */
    private var poiObserved = false
    internal var mapsDataProvider: MapsDataProvider? = null
    private lateinit var poiModuleViewModel: PoiModuleViewModel
    private lateinit var mMapsModuleViewModel: MapsModuleViewModel
    private var te2MapFragment: Te2MapFragment? = null
    var moduleListener: MapsModuleListener? = null

    /**
     * A non-null path is drawn on the map, while a null one shows the shuttle-required alert
     * instead. Nothing happens once the activity is finishing.
     */
    private val walkingPathObserver = EventObserver<List<Position>?> { walkingPath ->
        if (isFinishing) return@EventObserver

        if (walkingPath != null) {
            // LiveData delivers only after the activity has started, and onCreate assigns
            // te2MapFragment before that.
            te2MapFragment!!.showWalkingPathForPoi(walkingPath)
        } else {
            AlertDialog.Builder(this@WalkingDirectionsActivity, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
                    .setTitle(R.string.shuttle_required_title)
                    .setMessage(R.string.shuttle_required_message)
                    .setPositiveButton(R.string.shuttle_required_ok) { _, _ -> }
                    .create()
                    .show()
        }
    }

    /*
     * Lifecycle methods
     */

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walking_directions)

        val activityViewModelProvider = ViewModelProviders.of(this)
        val mapsModuleViewModel = activityViewModelProvider.get(MapsModuleViewModel::class.java)
        mapsDataProvider = mapsModuleViewModel.mapsDataProvider
        // Null events are dropped here, so walkingPathObserver only sees wrapped values.
        mapsModuleViewModel.poiWalkingPathLiveData.observe(this) { it?.let(walkingPathObserver::onChanged) }
        mMapsModuleViewModel = mapsModuleViewModel

        val poiModuleViewModel = activityViewModelProvider.get(PoiModuleViewModel::class.java)
        poiModuleViewModel.screenFirebaseAnalyticsEventLiveData.observe(this, EventObserver { eventName -> firebaseAnalytics.setCurrentScreen(this@WalkingDirectionsActivity, eventName, null) })
        this.poiModuleViewModel = poiModuleViewModel

        val fragment = Te2MapFragment.newInstance()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.map_fragment_container, fragment)
                .commit()
        te2MapFragment = fragment

        val intent = intent
        // If the extra is missing, this is null and onResume never observes a POI.
        destinationPoiId = getPoiIdFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // This list is captured by the observer below, so every POI emission appends to the same
        // list before the selection is set.
        val pois = ArrayList<Poi>()
        if (!poiObserved) destinationPoiId?.let { destinationPoiId ->
            val poiLiveData = mMapsModuleViewModel.getPoiLiveData(destinationPoiId)
            // This observer is added on the first resume only, with the activity as owner, so
            // returning to the foreground does not stack another one on the same LiveData.
            poiObserved = true
            poiLiveData.observe(this, Observer { poi ->
                poi?.let {
                    pois.add(poi)
                    // Format the POIs wait times
                    val updatedPois = WaitTimeUtils.updateRideWaitTimes(pois, mMapsModuleViewModel.shouldShowWaitTimes())
                    mMapsModuleViewModel.setSelectedPois(updatedPois)

                    te2MapFragment!!.selectPoi(poi)
                    showWalkingDirectionsPopupWindow(poi)
                    mMapsModuleViewModel.showWalkingPath(poi)
                }
            })
        }
        // Registering here is paired with unregistering in onPause, so the fragment only gets
        // location updates while the activity is in the foreground.
        te2MapFragment?.let { fragment ->
            mapsDataProvider?.registerLocationUpdateListener(fragment)
        }
        // If getInstance returns null, the flag is not set.
        MapsModule.getInstance()?.mapIsVisible = true
    }

    override fun onPause() {
        super.onPause()
        te2MapFragment?.let { fragment ->
            mapsDataProvider?.unregisterLocationUpdateListener(fragment)
        }
        // moduleListener is public and may stay null, in which case no one is told the map page
        // was left.
        moduleListener?.mapPageLeft()
    }

    private fun showWalkingDirectionsPopupWindow(poi: Poi) {
        if (isFinishing) return

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupWindowView = inflater.inflate(R.layout.view_walking_directions, null)
        // The popup is built and shown in a posted runnable so that it runs after the current
        // message, once the content view can serve as the anchor.
        findViewById<View>(android.R.id.content).post {
            WalkingDirectionsPopupWindow(
                    this@WalkingDirectionsActivity,
                    popupWindowView,
                    poi,
                    object : WalkingDirectionsPopupWindow.WalkingDirectionsPopupWindowListener {
                        override fun onPopupWindowClosed() {
                            // Dismissing the popup ends the whole screen, since the popup is its
                            // only directions UI.
                            this@WalkingDirectionsActivity.finish()
                        }
                        },
                    mapsDataProvider!!, poiModuleViewModel
            ).showAtLocation(findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)
        }
    }

    companion object {
        private const val EXTRA_DESTINATION_POI_ID = "extra-destination_poi_id"

        /**
         * createIntent and getPoiIdFromIntent share the same extra key, so an Intent built here is
         * the one onCreate can read.
         */
        fun createIntent(context: Context, poiId: String): Intent {
            val intent = Intent(context, WalkingDirectionsActivity::class.java)
            intent.putExtra(EXTRA_DESTINATION_POI_ID, poiId)
            return intent
        }

        fun getPoiIdFromIntent(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_DESTINATION_POI_ID)
        }
    }
}
