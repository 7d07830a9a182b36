package com.renvodex.android.te2.tracker.location.beacon

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renvodex.te2.core.model.BeaconInfo

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

internal class BeaconTracker private constructor(
    private val context: Application
) : MonitorNotifier, RangeNotifier, BeaconConsumer {
    /**
     * Whether started or not.
     */
    private var started = false

    /**
     * Clients need to register with us what Beacons they want to monitor.
     * This is what we use to keep track.
     */
    private val registeredBeaconsSet = LinkedHashSet<BeaconInfo>()

    /**
     * The map of registered regions we are currently tracking
     * The key is [Region.getUniqueId]
     * The value is a region
     */
    private val inRegions: HashMap<String, Region> = HashMap()
    /**
     * The map of regions we are still ranging for beacons.
     * The key is [Region.getUniqueId]
     * The value is a region
     */
    private val ranging: HashMap<String, Region> = HashMap()

    /**
     * The map of all beacons we know about right now.
     * The key is [Region.getUniqueId]
     * The value is a set of Beacons.
     */
    private val inBeacons: HashMap<String, HashSet<Beacon>> = HashMap()

    /**
     * Put this tracker into monitoring mode with the specified Beacons
     *
     * @param beaconInfoList the beacon info for each beacon we want to monitor
     */
    fun registerBeacons(beaconInfoList: List<BeaconInfo>) {
        for (beacon in beaconInfoList) {
            registerBeacon(beacon)
        }
    }

    private fun registerBeacon(beaconInfo: BeaconInfo) {
        // Holds the set lock so start and the service callback do not iterate while a beacon is
        // being added.
        synchronized(registeredBeaconsSet) {
            // save off the beacon
            if (!registeredBeaconsSet.contains(beaconInfo)) {
                registeredBeaconsSet.add(beaconInfo)
            }
            // Before start, beacons are only stored; their monitoring begins in start or
            // onBeaconServiceConnect.
            if (started) {
                startMonitoringRegion(beaconInfo)
            }
        }
    }

    override fun didEnterRegion(region: Region) {
        Log.d(TAG, "didEnterRegion: called")
        // save off this region
        inRegions[region.uniqueId] = region

        // first time we entered this region, we should start ranging
        if (!ranging.containsKey(region.uniqueId)) {
            Log.i(TAG, "not ranging")
            try {
                Log.i(TAG, "RANGING uniqueId = " + region.uniqueId)
                ranging[region.uniqueId] = region
                // The region goes into ranging before the call, so a failed start is undone by
                // removing it. Repeated enter callbacks then skip ranging while a pass is still
                // pending.
                beaconManager!!.startRangingBeaconsInRegion(region)
            } catch (e: RemoteException) {
                ranging.remove(region.uniqueId)
            }
        } else {
            Log.i(TAG, "was already ranging")
        }
        logMonitoredRegions()
    }

    override fun didExitRegion(region: Region?) {
        Log.d(TAG, "didExitRegion: called")
        if (region != null && region.uniqueId != null) {
            inRegions.remove(region.uniqueId)
            // The beacons are read before the entry is removed, so each one still gets an exit
            // event after the map is published without it.
            val aliveBeacons: Set<Beacon>? = inBeacons[region.uniqueId]
            inBeacons.remove(region.uniqueId)
            // The same live map instance is posted each time, not a snapshot.
            beaconsInRangeLiveData.postValue(inBeacons)

            if (aliveBeacons == null) {
                // there aren't any beacons in the region!
                return
            }

            // tell observers we left each beacon of the region
            for (b in aliveBeacons) {
                val beaconInfo = BeaconInfo()
                beaconInfo.setProximityUUID(b.id1.toString())
                // Major and minor come from the second and third identifiers as ints, matching how
                // regions are built from BeaconInfo.
                beaconInfo.setMajor(b.id2.toInt())
                beaconInfo.setMinor(b.id3.toInt())
                postOnMain(_onBeaconExitedLiveData, beaconInfo)
            }
            Log.i(TAG, "didExitRegion")
            logMonitoredRegions()
        } else {
            // When no region can be identified, observers still get one exit event, with -1 as
            // major and minor.
            val beaconInfo = BeaconInfo()
            beaconInfo.setProximityUUID("")
            beaconInfo.setMajor(-1)
            beaconInfo.setMinor(-1)
            _onBeaconExitedLiveData.postValue(beaconInfo)
        }
    }

    /**
     * Sets the value on the main thread, one message per value, so that none is overwritten.
     */
    private fun <T> postOnMain(liveData: MutableLiveData<T>, value: T) {
        Handler(Looper.getMainLooper()).post { liveData.value = value }
    }

    override fun didDetermineStateForRegion(state: Int, region: Region) {
        // state changes are not used
    }

    private fun logMonitoredRegions() {
        val monitoredRegions = beaconManager!!.monitoredRegions
        if (monitoredRegions == null) {
            Log.i(TAG, "No Monitored Regions")
        } else {
            var printString = "Monitored Regions : size = " + monitoredRegions.size + "\n"
            for (region in monitoredRegions) {
                printString += "{" + region.toString() + "}, \n"
            }
            Log.i(TAG, printString)
        }
    }

    /**
     * Ranging is one pass per enter: the first result for a region stops ranging, so each
     * didEnterRegion yields at most one batch of beacons here.
     */
    override fun didRangeBeaconsInRegion(collection: Collection<Beacon>, region: Region) {
        Log.i(TAG, "didRangeBeaconsInRegion")
        Log.i(TAG, "REGION uniqueId = " + region.uniqueId)
        // Enter and observed events are posted for every ranged beacon, even when the region is no
        // longer in inRegions.
        for (b in collection) {
            val beaconInfo = BeaconInfo()
            beaconInfo.setProximityUUID(b.id1.toString())
            beaconInfo.setMajor(b.id2.toInt())
            beaconInfo.setMinor(b.id3.toInt())
            postOnMain(_onBeaconEnteredLiveData, beaconInfo)
            postOnMain(_observedBeaconLiveData, beaconInfo)
        }
        // Beacons are kept only while the region counts as entered. The set only grows, as a union
        // of every pass, until didExitRegion drops the whole entry.
        if (inRegions.containsKey(region.uniqueId)) {
            if (inBeacons.containsKey(region.uniqueId)) {
                val knownBeacon: HashSet<Beacon>? = inBeacons[region.uniqueId]
                knownBeacon?.addAll(collection)
            } else {
                val addBeacon = HashSet<Beacon>()
                addBeacon.addAll(collection)
                inBeacons[region.uniqueId] = addBeacon
            }
            beaconsInRangeLiveData.postValue(inBeacons)
        }

        // whether or not we found something interesting, lets stop ranging here
        try {
            beaconManager!!.stopRangingBeaconsInRegion(region)
            // The region leaves ranging whether or not the stop succeeds, so a later enter can
            // start ranging again.
            ranging.remove(region.uniqueId)
        } catch (e: RemoteException) {
            ranging.remove(region.uniqueId)
            Log.e(BeaconTracker::class.java.simpleName, e.message.toString())
        }
    }

    /**
     * Creates an android beacon library Region from a BeaconInfo
     */
    private fun createRegion(beaconInfo: BeaconInfo): Region {
        val uuid = Identifier.parse(beaconInfo.proximityUUID)
        val major = Identifier.fromInt(beaconInfo.major)
        // The minor is null, so the region matches every minor under this UUID and major. For
        // example, major 5 covers minors 1, 2 and 3. The region's uniqueId comes from the
        // BeaconInfo and keys every map here.
        return Region(beaconInfo.uniqueId, uuid, major, null)
    }

    /**
     * Creates a collection of android beacon library Regions from Beacon Info.
     */
    internal fun createRegions(beaconInfoList: List<BeaconInfo>): List<Region> {
        val regions: MutableList<Region> = ArrayList()
        for (beacon in beaconInfoList) {
            regions.add(createRegion(beacon))
        }
        return regions
    }

    /**
     * Whether we are started
     *
     * @return Whether we are started
     */
    val isStarted: Boolean
        get() = started

    private val _beaconTrackerRunningLiveData = MutableLiveData<Boolean>()
    internal val beaconTrackerRunningLiveData: LiveData<Boolean> = _beaconTrackerRunningLiveData
    /**
     * postValue delivers later on the main thread, while started changes at once, so observers can
     * briefly lag behind isStarted.
     */
    private fun setStarted(value: Boolean) {
        _beaconTrackerRunningLiveData.postValue(value)
        started = value
    }

    /**
     * Starts searching and registering and monitoring the configured Beacons.
     */
    fun start() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Does nothing if already started or if Bluetooth is missing or off. In that case started
        // stays false.
        if (!started && bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            setStarted(true)
            if (beaconManager == null) {
                beaconManager = BeaconManager.getInstanceForApplication(context)
                // The parser is added only when the manager is created, so the layout is
                // registered once per manager.
                beaconManager!!.beaconParsers.add(BeaconParser().setBeaconLayout(BEACON_LAYOUT))
            }
            Log.d(TAG, "start: started ")

            // Initialize BeaconManager
            resetBeaconManager()
            beaconManager!!.addMonitorNotifier(this)
            beaconManager!!.addRangeNotifier(this)
            beaconManager!!.bind(this)
            // Monitoring is also started from onBeaconServiceConnect after bind; duplicates are
            // skipped in startMonitoringRegion.
            if (registeredBeaconsSet.size > 0) {
                Log.d(TAG, "start: registered beacon size = " + registeredBeaconsSet.size)
                // restarting restart any monitoring we are missing
                synchronized(registeredBeaconsSet) {
                    for (beacon in registeredBeaconsSet) {
                        startMonitoringRegion(beacon)
                    }
                }
            }
        } else {
            if (!started) {
                Log.v(TAG, "start: bluetoothAdapter == null || bluetoothAdapter not Enabled")
            }
        }
    }

    /**
     * Resets the android beacon library to a known state
     */
    private fun resetBeaconManager() {
        // remove any notifiers and binding left over from a previous start
        beaconManager!!.removeAllMonitorNotifiers()
        beaconManager!!.removeAllRangeNotifiers()
        if (beaconManager!!.isBound(this)) {
            beaconManager!!.unbind(this)
        }
    }

    /**
     * Stops monitoring and ranging the Beacons we registered for.
     */
    fun stop() {
        // Stopping while already stopped does nothing. Registered beacons are kept, so the next
        // start monitors them again.
        if (started) {
            setStarted(false)
            stopRangingAllRegions()
            ranging.clear()
            stopMonitoringAllRegions()
            if (beaconManager != null) {
                beaconManager!!.removeMonitorNotifier(this)
                beaconManager!!.removeRangeNotifier(this)
                beaconManager!!.unbind(this)
            }
        }
    }

    /**
     * Start monitoring the specific region.
     *
     * @param beacon The beacon to monitor
     */
    @Synchronized
    private fun startMonitoringRegion(beacon: BeaconInfo) {
        val region = createRegion(beacon)
        // A region that is already monitored is skipped. This makes the repeated calls from
        // registerBeacon, start and onBeaconServiceConnect harmless.
        if (beaconManager!!.monitoredRegions.contains(region)) {
            return
        }
        try {
            beaconManager!!.startMonitoringBeaconsInRegion(region)
            _onBeaconMonitoringStartedLiveData.postValue(beacon)
        } catch (e: Exception) {
            _onBeaconMonitoringErrorLiveData.postValue(BeaconMonitoringError(beacon, e))
            Log.e(BeaconTracker::class.java.simpleName, e.message, e)
        }
    }

    /**
     * Stops monitoring all beacons
     */
    private fun stopMonitoringAllRegions() {
        // The regions are copied first because stopping monitoring changes monitoredRegions while
        // we iterate.
        val regions = ArrayList(beaconManager!!.monitoredRegions)
        for (region in regions) {
            try {
                beaconManager!!.stopMonitoringBeaconsInRegion(region)

                val beaconInfo = BeaconInfo()
                beaconInfo.setProximityUUID(region.id1.toString())
                // A region carries no minor, so stopped and error events report only the UUID and
                // major.
                beaconInfo.setMajor(region.id2.toInt())
                postOnMain(_onBeaconMonitoringStoppedLiveData, beaconInfo)
            } catch (e: RemoteException) {
                val beaconInfo = BeaconInfo()
                beaconInfo.setProximityUUID(region.id1.toString())
                beaconInfo.setMajor(region.id2.toInt())
                _onBeaconMonitoringErrorLiveData.postValue(BeaconMonitoringError(beaconInfo, e))
            }
        }
    }

    /**
     * stop ranging all regions
     */
    private fun stopRangingAllRegions() {
        for (region in beaconManager!!.rangedRegions) {
            try {
                beaconManager!!.stopRangingBeaconsInRegion(region)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called once the bind from start has connected; registered beacons are only monitored from
     * this point on.
     */
    override fun onBeaconServiceConnect() {
        _onBeaconServiceConnectLiveData.postValue(true)
        startMonitoringRegisteredBeacons()
    }

    /**
     * Start monitoring for registered [Beacon]
     */
    private fun startMonitoringRegisteredBeacons() {
        synchronized(registeredBeaconsSet) {
            for (beaconInfo in registeredBeaconsSet) {
                startMonitoringRegion(beaconInfo)
            }
        }
    }

    override fun getApplicationContext(): Context {
        return context.applicationContext
    }

    override fun unbindService(serviceConnection: ServiceConnection) {
        context.unbindService(serviceConnection)
    }

    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, i: Int): Boolean {
        return context.bindService(intent, serviceConnection, i)
    }

    private val _onBeaconServiceConnectLiveData = MutableLiveData<Boolean>()
    internal val onBeaconServiceConnectLiveData: LiveData<Boolean> =
        _onBeaconServiceConnectLiveData

    private val _onBeaconMonitoringStartedLiveData = MutableLiveData<BeaconInfo>()
    private val _onBeaconMonitoringStoppedLiveData = MutableLiveData<BeaconInfo>()

    private val _onBeaconExitedLiveData = MutableLiveData<BeaconInfo>()
    internal val onBeaconExitedLiveData: LiveData<BeaconInfo> =
        _onBeaconExitedLiveData

    private val _onBeaconEnteredLiveData = MutableLiveData<BeaconInfo>()
    internal val onBeaconEnteredLiveData: LiveData<BeaconInfo> =
        _onBeaconEnteredLiveData

    private val _onBeaconMonitoringErrorLiveData =
        MutableLiveData<BeaconMonitoringError>()
    internal val onBeaconMonitoringErrorLiveData: LiveData<BeaconMonitoringError> =
        _onBeaconMonitoringErrorLiveData

    internal val onBeaconMonitoringStartedLiveData: LiveData<BeaconInfo> =
        _onBeaconMonitoringStartedLiveData
    internal val onBeaconMonitoringStoppedLiveData: LiveData<BeaconInfo> =
        _onBeaconMonitoringStoppedLiveData
    private val beaconsInRangeLiveData = BeaconRepository.beaconsInRangeLiveData

    private var _observedBeaconLiveData = MutableLiveData<BeaconInfo>()
    internal var observedBeaconLiveData: LiveData<BeaconInfo> = _observedBeaconLiveData

    private var beaconManager: BeaconManager? = null

    companion object {
        private var sBeaconTracker: BeaconTracker? = null

        /**
         * Log tag
         */
        private val TAG = "BeaconTracker"
        private val BEACON_LAYOUT = "m:0-3=4c000215,i:4-19,i:20-21,i:22-23,p:24-24"

        /**
         * Singleton
         *
         * @param context function context
         * @return instance of the BeaconTracker
         */
        @Synchronized
        fun getInstance(context: Context): BeaconTracker {
            if (sBeaconTracker != null) {
                return sBeaconTracker!!
            }
            // Only the Application is kept, so the singleton holds no Activity or other
            // short-lived context.
            val application = context.applicationContext as Application
            sBeaconTracker = BeaconTracker(application)
            return sBeaconTracker as BeaconTracker
        }
    }

    /**
     * Every property is initialized before this block, so started is always false here. The
     * manager is created only when Bluetooth is on at construction time; otherwise start() creates
     * it later.
     */
    init {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!started &&
            bluetoothAdapter != null &&
            bluetoothAdapter.isEnabled
        ) {
            beaconManager = BeaconManager.getInstanceForApplication(context)
            beaconManager!!.beaconParsers.add(BeaconParser().setBeaconLayout(BEACON_LAYOUT))
        }
        _beaconTrackerRunningLiveData.value = false
    }
}
