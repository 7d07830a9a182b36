/*
 * Shows the details of one event: the event id comes from saved state or the launching intent, and
 * an EventsDetailsFragment for it is added to the content view, or the activity finishes when the
 * id is empty. The activity then observes three streams on Events2ViewModel to open POI details,
 * walking navigation or a location picker. The picker's result comes back through onActivityResult
 * and also starts walking navigation. The id is written to the saved state so a recreated activity
 * can read it again.
 */
package com.renvodex.android.te2.events.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.renvodex.android.te2.events.Events2Module
import com.renvodex.android.te2.events.events2.ChooseLocationActivity
import com.renvodex.android.te2.events.events2.Events2ViewModel
import com.renvodex.android.te2.events.fragment.EventsDetailsFragment
import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.model.Poi

import java.util.Date

/**
 * Simple activity for displaying the details of a single event
 */
class EventDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        const val TAG = "EventDetailActivity"

        /**
         * Builds the launch intent, and onCreate reads the id back under the same extra key.
         */
        fun createIntent(context: Context, poiId: String): Intent {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putExtra(EXTRA_EVENT_ID, poiId)
            return intent
        }
    }

    private var eventFragmentDetail: EventsDetailsFragment? = null
    private var events2ViewModel: Events2ViewModel? = null

    private lateinit var eventId: String

    /**
     * These observers and onActivityResult all go through Events2Module.dataRetriever with a safe
     * call, so nothing opens while it is null.
     */
    private val showPoiDetailObserver = EventObserver<Poi> { poi ->
        Events2Module.dataRetriever?.launchPoiDetails(this, poi)
    }

    private val showPoiWalkingManObserver = EventObserver<Poi> { poiToWalkToEvent ->
        Events2Module.dataRetriever?.launchWalkingManActivity(this, poiToWalkToEvent.id)
    }

    /**
     * Opens the picker for a result, and the chosen POI id comes back through onActivityResult.
     */
    private val showPoiWalkinPoiPickerObserver = EventObserver<List<String>> { listEvent ->
        ChooseLocationActivity.startForResult(this, listEvent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state comes first so a recreated activity keeps the id written in
        // onSaveInstanceState, and a missing saved value becomes empty, which leads to finish
        // below.
        eventId = if (savedInstanceState != null) {
            savedInstanceState.getString(EXTRA_EVENT_ID) ?: ""
        } else {
            intent.getStringExtra(EXTRA_EVENT_ID)
        }

        if (eventId.isNotEmpty()) {
            // The fragment receives the current time along with the id.
            eventFragmentDetail = EventsDetailsFragment.newInstance(eventId, Date())
            supportFragmentManager
                    .beginTransaction()
                    .add(android.R.id.content, eventFragmentDetail!!, TAG)
                    .commit()
        } else {
            // finish() does not return, so the view model and observers below are still set up.
            finish()
        }

        events2ViewModel = ViewModelProviders.of(this).get(Events2ViewModel::class.java)
        // The observers are bound to this activity's lifecycle, so they only deliver while it is
        // at least started.
        events2ViewModel?.showPoiDetail?.observe(this, showPoiDetailObserver)
        events2ViewModel?.showPoiWalkingPathLiveData?.observe(this, showPoiWalkingManObserver)
        events2ViewModel?.showPoiWalkingPoiPickerLiveData?.observe(this, showPoiWalkinPoiPickerObserver)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the id under the same key that onCreate reads from saved state.
        outState.putString(EXTRA_EVENT_ID, eventId)
        super.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the helper yields an id, it starts walking navigation the same way as the
        // walking-path observer.
        val selectedPoiId = ChooseLocationActivity.onActivityResultGetSelectedPoiId(requestCode, resultCode, data)
        selectedPoiId?.let { Events2Module.dataRetriever?.launchWalkingManActivity(this, it) }

    }

}
