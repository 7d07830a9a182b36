package com.renvodex.android.te2.tracker.location

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvodex.android.te2.tracker.TrackerConfig
import com.renvodex.android.te2.tracker.system.BackgroundStatusLiveData

/**
 * Created with a null config, all three frequencies use the defaults and setMapModeEnabled never
 * changes them, since it only adjusts values when a config is present.
 */
class PositionTracker(context: Context, private val trackerConfig: TrackerConfig?) {
    private var mapModeEnabled = false

    // this observer watches for the app going into the background, and if so, it handles
    // stopping the compass updates, because we don't need those coming in
    // if we are in the background
    private val mBackgroundStatusLiveData: BackgroundStatusLiveData = BackgroundStatusLiveData.instance
    private var mBackgroundObserver = Observer<Boolean> {
        // A null or false value is ignored; the stop is posted rather than run here so the sensor
        // listener is always unregistered on the main thread.
        if (it != null && it && isStarted) {
            // we have moved to the background, so let's stop listening for updates
            postStop()
        }
    }


    /**
     * Volatile because the background observer reads this flag while start and stop write it.
     */
    @Volatile
    var isStarted = false
        private set

    /**
     * Values come from postValue in the sensor callback, so observers see them on the main thread
     * and only the latest of a quick burst may be delivered.
     */
    internal val compassBearingDegreesMutableLiveData: MutableLiveData<Float> = MutableLiveData()

    // system framework sensor manager
    private val sensorManager: SensorManager

    // listener that handles compass bearing updates from the device compass sensor
    private val compassBearingListener: CompassBearingListener

    // ui thread handler used for posting our stop method so we can un-register our
    // sensor listener from the main (ui) thread
    private val mUiThreadHandler: Handler

    private var locationUpdateFrequencyDistance: Float
    private var locationUpdateFrequencyTime: Long
    private var compassBearingUpdateFrequency: Int

    init {
        // get the sensor manager from the device, it allows us to read the compass bearing
        // degrees from the device compass sensor
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        compassBearingListener = CompassBearingListener()

        // initialize our main (ui thread) handler
        mUiThreadHandler = Handler(Looper.getMainLooper())

        if (trackerConfig == null) {
            locationUpdateFrequencyDistance = DEFAULT_LOCATION_UPDATE_FREQUENCY_DISTANCE
            locationUpdateFrequencyTime = DEFAULT_LOCATION_UPDATE_FREQUENCY_TIME
            compassBearingUpdateFrequency = DEFAULT_COMPASS_BEARING_UPDATE_FREQUENCY
        } else {
            // The sentinel test is on the map-mode field, but the value taken is the Low one, so a
            // tracker starts on the low frequencies until map mode is enabled.
            locationUpdateFrequencyDistance = if (trackerConfig.locationUpdateFrequencyDistance != -1.0f) trackerConfig.locationUpdateFrequencyDistanceLow else DEFAULT_LOCATION_UPDATE_FREQUENCY_DISTANCE
            locationUpdateFrequencyTime = if (trackerConfig.locationUpdateFrequencyTime != -1L) trackerConfig.locationUpdateFrequencyTimeLow else DEFAULT_LOCATION_UPDATE_FREQUENCY_TIME
            compassBearingUpdateFrequency = if (trackerConfig.compassBearingUpdateFrequency != -1) trackerConfig.compassBearingUpdateFrequency else DEFAULT_COMPASS_BEARING_UPDATE_FREQUENCY
        }

        // The background observer is registered in start and removed in stop, so the singleton
        // live data does not keep a stopped tracker reachable.
    }

    /**
     * adjust the location frequencies depending on whether map mode is enabled, and start
     * (or restart) the tracker when map mode gets enabled.
     */
    fun setMapModeEnabled(mapModeEnabled: Boolean) {
        // Repeating the current mode returns at once, so frequencies are not reassigned and the
        // tracker is not restarted.
        if (this.mapModeEnabled != mapModeEnabled) {
            this.mapModeEnabled = mapModeEnabled
            if (trackerConfig != null) {
                if (mapModeEnabled) {
                    locationUpdateFrequencyTime = trackerConfig.locationUpdateFrequencyTime
                    locationUpdateFrequencyDistance = trackerConfig.locationUpdateFrequencyDistance
                } else {
                    locationUpdateFrequencyTime = trackerConfig.locationUpdateFrequencyTimeLow
                    locationUpdateFrequencyDistance = trackerConfig.locationUpdateFrequencyDistanceLow
                }
            }

            // Disabling map mode does not stop the tracker; it only means a later start skips the
            // compass.
            if (mapModeEnabled) {
                if (isStarted) {
                    restart()
                } else {
                    start()
                }
            }
        }
    }

    /**
     * starts the tracker so that we receive compass bearing updates while map mode is enabled.
     * this method can safely be called again, it does nothing if already started or in the background
     */
    fun start() {
        // A background status that has never been set counts as foreground.
        val inBackground = mBackgroundStatusLiveData.value == true

        // only kick off new start request and run this procedure if we aren't already running
        // and we aren't in the background (inBackground == false)
        if (!isStarted && !inBackground) {
            // set our isStarted variable so we can maintain our internal state
            isStarted = true
            mBackgroundStatusLiveData.observeForever(mBackgroundObserver)

            // if map mode isn't enabled, don't use compass
            if (mapModeEnabled) {
                // The rate is passed as a sensor delay constant, not a period; the default of 3 is
                // SENSOR_DELAY_NORMAL.
                sensorManager.registerListener(
                    compassBearingListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    compassBearingUpdateFrequency
                )
            }
        }
    }

    /**
     * called from background thread to post a stop call to the ui thread handler
     */
    private fun postStop() {
        mUiThreadHandler.post { stop() }
    }

    /**
     * called from the ui thread from our posted stop call above, this un-registers our
     * compass sensor listener
     */
    fun stop() {
        // Calling stop when already stopped does nothing, so a posted stop that lands after
        // another stop is harmless.
        if (isStarted) {
            isStarted = false
            mBackgroundStatusLiveData.removeObserver(mBackgroundObserver)
            // stop receiving compass bearing updates from sensor
            sensorManager.unregisterListener(compassBearingListener)
        }
    }

    /**
     * restart the tracker by stopping and starting it again.
     */
    private fun restart() {
        // Stopping first drops the old registration, so the compass comes back on the rate set
        // when start runs again.
        if (isStarted) {
            stop()
            start()
        } else {
            // if we aren't currently running, just start
            start()
        }
    }

    inner class CompassBearingListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            // For TYPE_ORIENTATION the first value is the azimuth in degrees, 0 to 360.
            compassBearingDegreesMutableLiveData.postValue(event.values[0])
        }

        override fun onAccuracyChanged(
            sensor: Sensor,
            i: Int
        ) {

        }
    }

    companion object {

        const val TAG = "PositionTracker"

        /**
         * Distance and time defaults are stored but nothing here reads them.
         */
        private const val DEFAULT_LOCATION_UPDATE_FREQUENCY_DISTANCE = 10.0f
        private const val DEFAULT_LOCATION_UPDATE_FREQUENCY_TIME = 1000L
        private const val DEFAULT_COMPASS_BEARING_UPDATE_FREQUENCY = 3
    }
}
