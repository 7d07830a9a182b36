package io.te2.defaults

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.renvodex.android.te2.infos.dataprovider.InfoDataProvider
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.messages.dataprovider.MessagesDataProvider
import com.renvodex.android.te2.tracker.TrackerModule

/**
 * The screen of one venue (its home and module screens). It is opened with [startVenueHomeIntent]; the application
 * hands it the shared data providers when it is created (BaseApplication.onActivityCreated).
 */
open class BaseNavigationActivity : AppCompatActivity() {

    var baseNavigationActivityViewModel: BaseNavigationActivityViewModel? = null
        protected set
    protected var messages: MessagesDataProvider? = null
    protected var infos: InfoDataProvider? = null
    protected var maps: MapsDataProvider? = null
    protected var tracker: TrackerModule? = null

    /** The venue this screen shows, as the intent names it. */
    val venueId: String?
        get() = intent.getStringExtra(EXTRA_VENUE_ID)
    val showWaitTimes: Boolean
        get() = intent.getBooleanExtra(EXTRA_SHOW_WAIT_TIMES, true)

    fun setMessagesDataProvider(messagesDataProvider: MessagesDataProvider) {
        messages = messagesDataProvider
    }

    fun setInfoDataProvider(infoDataProvider: InfoDataProvider?) {
        infos = infoDataProvider
    }

    fun setMapsDataProvider(mapsDataProvider: MapsDataProvider) {
        maps = mapsDataProvider
    }

    fun setTrackerModule(trackerModule: TrackerModule?) {
        tracker = trackerModule
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        venueId?.let { BaseApplication.getInstance().setSelectedVenueId(it) }
        baseNavigationActivityViewModel = ViewModelProviders.of(this).get(BaseNavigationActivityViewModel::class.java)
    }

    /** Shows the events of the venue; the app's navigation screen says where. */
    open fun showEvents() {
    }

    companion object {
        const val EXTRA_VENUE_ID = "venueId"
        const val EXTRA_SHOW_WAIT_TIMES = "showWaitTimes"

        /** Opens the venue's home in the application's navigation screen. */
        @JvmStatic
        fun startVenueHomeIntent(context: Context, venueId: String, showWaitTimes: Boolean): Intent =
            Intent(context, BaseApplication.getInstance().getNavigationActivityClass())
                .putExtra(EXTRA_VENUE_ID, venueId)
                .putExtra(EXTRA_SHOW_WAIT_TIMES, showWaitTimes)
    }
}
