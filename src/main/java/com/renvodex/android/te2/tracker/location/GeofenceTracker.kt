/*
 * Keeps a first-in, first-out queue of add and remove batches and sends them to the Play Services
 * geofencing client one at a time. A submit call enqueues a batch, and processNextTransaction
 * sends it only when no batch is in flight and tracking has been started. The client's success or
 * failure listener then clears the in-flight state and pulls the next batch. registeredGeofences
 * mirrors what the client has confirmed, and both add and remove filter their input against it.
 * Every registration shares one PendingIntent aimed at GeofenceIntentService, a single instance
 * comes from getInstance, and start must run before any queued batch is sent.
 */
package com.renvodex.android.te2.tracker.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.renvodex.te2.core.model.GeofenceInfo
import java.util.Deque
import java.util.LinkedList

/**
 * Registers and unregisters geofences with the Play Services geofencing client.
 * Add and remove requests are queued and processed one transaction at a time.
 */
class GeofenceTracker private constructor(private val context: Context) {
    private val tag = GeofenceTracker::class.java.simpleName
    /**
     * The batch sent to the client and awaiting a result; the success listeners read it to know
     * which list to apply to registeredGeofences.
     */
    private var currentTransaction: PendingGeofenceTransaction? = null

    /**
     * Volatile, so reads from other threads see the latest value; while this is false, queued
     * batches wait in the queue and are not sent.
     */
    @Volatile
    var isStarted = false
        private set

    internal var mGeofenceRepository: GeofenceRepository
    private val mGeofencingClient: GeofencingClient
    private val geoFencePendingIntent: PendingIntent
    /**
     * Geofences the client has confirmed, changed only in the success listeners; the add and
     * remove filters compare against it with contains, so batches still queued are not counted.
     */
    private var registeredGeofences: MutableList<GeofenceInfo>? = mutableListOf()
    /**
     * Batches waiting to be sent, taken from the head; a batch refused for missing permission is
     * put back at the head.
     */
    private val pendingGeofenceTransactions: Deque<PendingGeofenceTransaction> = LinkedList()
    /**
     * Set before a request is sent and cleared once it succeeds, fails or cannot be sent, so the
     * next queued transaction can then be processed.
     */
    private var isProcessingTransaction = false


    /**
     * Start tracking geofences
     */
    fun start() {
        if (!isStarted) {
            isStarted = true
            Log.d(tag, "start: Starting Geofence tracking")
            // The confirmed list is swapped for an empty one and resubmitted as one add batch,
            // because the add success listener appends the batch to registeredGeofences and
            // keeping the old entries would list each geofence twice. Example: with [A, B]
            // confirmed, the list becomes empty and, once the add succeeds, holds [A, B] again.
            if (!registeredGeofences.isNullOrEmpty()) {
                val savedRegisteredGeofences = registeredGeofences
                registeredGeofences = ArrayList()
                if (savedRegisteredGeofences != null)
                    submitGeofenceRequest(savedRegisteredGeofences, true)
            }
        }
    }

    /**
     * Stop tracking geofences
     */
    fun stop() {
        if (isStarted) {
            isStarted = false
            Log.d(tag, "stop: Stopping Geofences")
            // Unregisters everything now; registeredGeofences is kept so start() re-adds it.
            mGeofencingClient.removeGeofences(geoFencePendingIntent)
            removeGeofences(registeredGeofences)
        }
    }

    /**
     * Add new geofences to track
     *
     * @param inputGeofenceInfoList List of geofences to track
     */
    @Synchronized
    fun addGeofences(inputGeofenceInfoList: List<GeofenceInfo>?) {
        if (inputGeofenceInfoList == null) {
            return
        }
        var log: String = ""
        val geofenceInfoList: MutableList<GeofenceInfo> = ArrayList()
        // Each element is copied into a new list, so later changes to the caller's list do not
        // reach the queued batch.
        for (i in 0 until inputGeofenceInfoList.size) {
            geofenceInfoList.add(inputGeofenceInfoList.get(i) as GeofenceInfo)
        }

        val geofenceInfoIterator: Iterator<GeofenceInfo> = geofenceInfoList.iterator()
        while (geofenceInfoIterator.hasNext()) {
            val geofence: GeofenceInfo = geofenceInfoIterator.next()
            log += "${geofence.id} "
        }
        Log.i(tag, "adding = $log")
        val geofencesToRegister: MutableList<GeofenceInfo> = mutableListOf()
        // Geofences already confirmed are dropped, but duplicates within the input are not, so [A,
        // A] with A unconfirmed queues A twice. Example: confirmed [A] and input [A, B] queue [B].
        for (geofence in geofenceInfoList) {
            if (!registeredGeofences!!.contains(geofence))
                geofencesToRegister.add(geofence)
        }
        // An empty list is still queued; processTransaction skips it and moves to the next one.
        submitGeofenceRequest(geofencesToRegister, true)
    }

    /**
     * Add new geofence to track
     *
     * @param geofenceInfo Geofence to track
     */
    fun addGeofence(geofenceInfo: GeofenceInfo) {
        Log.i(tag, "adding = ${geofenceInfo.id}")
        // Unlike addGeofences, nothing is queued when the geofence is already confirmed.
        if (!registeredGeofences!!.contains(geofenceInfo)) {
            val geofencesToRegister: MutableList<GeofenceInfo> = mutableListOf()
            geofencesToRegister.add(geofenceInfo)
            submitGeofenceRequest(geofencesToRegister, true)
        }
    }

    /**
     * Remove existing geofences to track
     *
     * @param inputGeofenceInfoList Geofences to remove
     */
    @Synchronized
    fun removeGeofences(inputGeofenceInfoList: List<GeofenceInfo>?) {
        if (inputGeofenceInfoList == null) {
            return
        }
        val geofenceInfoList: MutableList<GeofenceInfo> = ArrayList()
        for (i in 0 until inputGeofenceInfoList.size) {
            geofenceInfoList.add(inputGeofenceInfoList.get(i) as GeofenceInfo)
        }

        var log: String = ""
        val geofenceInfoIterator: Iterator<GeofenceInfo> = geofenceInfoList.iterator()
        while (geofenceInfoIterator.hasNext()) {
            val geofence: GeofenceInfo = geofenceInfoIterator.next()
            log += "${geofence.id} "
        }
        Log.i(tag, "removing = $log")
        val geofencesToUnregister: MutableList<GeofenceInfo> = mutableListOf()
        // Only confirmed geofences are kept, so removing one whose add batch has not yet succeeded
        // leaves an empty batch, which is skipped.
        for (geofence in geofenceInfoList) {
            if (registeredGeofences!!.contains(geofence))
                geofencesToUnregister.add(geofence)
        }
        submitGeofenceRequest(geofencesToUnregister, false)
    }

    /**
     * Appends the batch to the tail and tries to send it at once; if another batch is in flight or
     * tracking is stopped, it waits in the queue.
     */
    internal fun submitGeofenceRequest(geofenceInfoList: List<GeofenceInfo>, isAdding: Boolean) {
        val pendingGeofenceTransaction = PendingGeofenceTransaction()
        pendingGeofenceTransaction.geofenceInfoList = geofenceInfoList
        pendingGeofenceTransaction.isAdding = isAdding
        pendingGeofenceTransactions.addLast(pendingGeofenceTransaction)
        processNextTransaction()
    }

    internal fun processNextTransaction() {
        val nextTransaction: PendingGeofenceTransaction?
        if (isProcessingTransaction || pendingGeofenceTransactions.peek() == null || !isStarted) {
            return
        }
        isProcessingTransaction = true
        nextTransaction = pendingGeofenceTransactions.removeFirst()
        currentTransaction = nextTransaction
        if (nextTransaction != null) {
            processTransaction(nextTransaction)
        }
    }

    internal fun processTransaction(pendingGeofenceTransaction: PendingGeofenceTransaction) {
        // An empty transaction is skipped and the next queued one is processed.
        if (pendingGeofenceTransaction.geofenceInfoList == null || pendingGeofenceTransaction.geofenceInfoList!!.isEmpty()) {
            isProcessingTransaction = false
            currentTransaction = null
            processNextTransaction()
            return
        }
        // isAdding picks which client call is made for the batch.
        if (pendingGeofenceTransaction.isAdding)
            processAddTransaction(pendingGeofenceTransaction)
        else
            processRemoveTransaction(pendingGeofenceTransaction)
    }

    internal fun processAddTransaction(pendingGeofenceTransaction: PendingGeofenceTransaction) {
        Log.i(tag, "processing geofence add transaction")
        // INITIAL_TRIGGER_ENTER makes the client report an enter at once for any geofence the
        // device is already inside.
        val geoFenceRequest = createAddGeofenceRequest(
                createGeofences(pendingGeofenceTransaction.geofenceInfoList!!),
                GeofencingRequest.INITIAL_TRIGGER_ENTER)
        // The permission is checked before each request; without it the batch is not sent.
        val permissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            val task = mGeofencingClient.addGeofences(geoFenceRequest, geoFencePendingIntent)
            task.addOnSuccessListener { _ ->
                val transaction = currentTransaction
                isProcessingTransaction = false
                currentTransaction = null
                // Reads the in-flight batch from currentTransaction before clearing it, then adds
                // or removes its list in registeredGeofences according to isAdding.
                if (transaction != null && transaction.isAdding) {
                    val geofenceInfoList = transaction.geofenceInfoList
                    if (geofenceInfoList != null)
                        registeredGeofences?.addAll(geofenceInfoList)
                } else if (transaction != null) {
                    val geofenceInfoList = transaction.geofenceInfoList
                    if (geofenceInfoList != null)
                        registeredGeofences?.removeAll(geofenceInfoList)
                }
                // The whole confirmed list, not only this batch, is posted to the repository
                // before the next batch starts.
                registeredGeofences?.let { mGeofenceRepository.postOnGeofencesTransactionSucccess(it) }
                processNextTransaction()
            }
            // Failure clears currentTransaction and isProcessingTransaction so the queue moves on.
            task.addOnFailureListener { e ->
                isProcessingTransaction = false
                currentTransaction = null
                // On failure registeredGeofences is left unchanged and the batch is dropped, not
                // put back in the queue.
                mGeofenceRepository.postOnGeofencesTransactionFailed(e.toString())
                processNextTransaction()
            }
        } else {
            isProcessingTransaction = false
            currentTransaction = null
            // The batch goes back to the head and the queue stays idle; it is retried the next
            // time processNextTransaction runs, which in this class happens on a later submit.
            pendingGeofenceTransactions.addFirst(pendingGeofenceTransaction)
            mGeofenceRepository.postOnGeofencesTransactionFailed("App does not have ACCESS_FINE_LOCATION permission.")
        }
    }

    internal fun processRemoveTransaction(pendingGeofenceTransaction: PendingGeofenceTransaction) {
        Log.i(tag, "processing geofence remove transaction")
        val geofenceIds: MutableList<String> = mutableListOf()
        for (geofence in pendingGeofenceTransaction.geofenceInfoList!!) {
            // The client removes by request ID, and these ids come from the same id field that
            // createGeofence uses as the request ID.
            geofenceIds.add(geofence.id!!)
        }
        val permissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            val task = mGeofencingClient.removeGeofences(geofenceIds)
            task.addOnSuccessListener { _ ->
                val transaction = currentTransaction
                isProcessingTransaction = false
                currentTransaction = null
                // Same bookkeeping as the add listener; here the in-flight batch is a remove, so
                // its list is taken out of registeredGeofences.
                if (transaction!!.isAdding) {
                    registeredGeofences!!.addAll(transaction.geofenceInfoList!!)
                } else {
                    registeredGeofences!!.removeAll(transaction.geofenceInfoList!!)
                }
                mGeofenceRepository.postOnGeofencesTransactionSucccess(registeredGeofences!!)
                processNextTransaction()
            }
            task.addOnFailureListener { e ->
                isProcessingTransaction = false
                currentTransaction = null
                mGeofenceRepository.postOnGeofencesTransactionFailed(e.toString())
                processNextTransaction()
            }
        } else {
            isProcessingTransaction = false
            currentTransaction = null
            pendingGeofenceTransactions.addFirst(pendingGeofenceTransaction)
            mGeofenceRepository.postOnGeofencesTransactionFailed("App does not have ACCESS_FINE_LOCATION permission.")
        }
    }

    /**
     * One PendingIntent to GeofenceIntentService with request code 0 and FLAG_UPDATE_CURRENT, so
     * every add request is tied to the same intent, which stop uses to remove all geofences at
     * once.
     */
    private fun createGeofencePendingIntent(): PendingIntent {
        val intent = Intent(context, GeofenceIntentService::class.java)
        return PendingIntent.getService(context, GEOFENCE_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * One queued batch: the geofences and whether they are to be added or removed.
     */
    class PendingGeofenceTransaction {
        var isAdding = false
        var geofenceInfoList: List<GeofenceInfo>? = null
    }

    companion object {
        private const val DEFAULT_GEOFENCE_TTL = -1L // Never expires
        private const val GEOFENCE_REQ_CODE = 0

        /**
         * Creates a Geofence object that triggers on enter and exit.
         *
         * @params id The Geofence's request ID
         * @params latitude Latitude of the Geofence's center
         * @params longitude Longitude of the Geofence's center
         * @params radius in meters
         * @params ttl expiration duration in milliseconds
         * @return the created Geofence
         */
        private fun createGeofence(id: String, latitude: Double, longitude: Double, radius: Float, ttl: Long): Geofence {
            // The transition types are combined with a bitwise or, so both enter and exit are
            // reported.
            return Geofence.Builder()
                    .setRequestId(id)
                    .setCircularRegion(
                            latitude,
                            longitude,
                            radius
                    )
                    .setExpirationDuration(ttl)
                    .setTransitionTypes(
                            Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT
                    )
                    .build()
        }

        /**
         * JvmOverloads also gives Java callers a one-argument form that uses the default ttl; a
         * null id throws here.
         */
        @JvmOverloads
        fun createGeofence(geofenceInfo: GeofenceInfo, ttl: Long = DEFAULT_GEOFENCE_TTL): Geofence {
            return createGeofence(geofenceInfo.id!!, geofenceInfo.latitude, geofenceInfo.longitude, geofenceInfo.radius, ttl)
        }

        fun createGeofences(geofenceInfos: List<GeofenceInfo>): List<Geofence> {
            val geofenceList: MutableList<Geofence> = mutableListOf()

            for (geofenceInfo in geofenceInfos) {
                // Each geofence gets the default ttl.
                geofenceList.add(GeofenceTracker.createGeofence(geofenceInfo))
            }
            return geofenceList
        }

        /**
         * Create a GeofencingRequest object
         *
         * @params list of Geofence objects to monitor
         * @params behavior when Geofence added; one of GeofencingRequest.INITIAL_TRIGGER_ENTER,
         * GeofencingRequest.INITIAL_TRIGGER_EXIT, GeofencingRequest.INITIAL_TRIGGER_DWELL
         * @return GeofencingRequest object
         */
        fun createAddGeofenceRequest(geofenceList: List<Geofence>, initialBehavior: Int): GeofencingRequest {
            return GeofencingRequest.Builder()
                    .setInitialTrigger(initialBehavior)
                    .addGeofences(geofenceList)
                    .build()
        }

        /**
         * The single instance; getInstance keeps the context passed on the first call, and later
         * arguments are ignored.
         */
        private var sGeofenceTracker: GeofenceTracker? = null

        /**
         * Gets an instance. Will create a new instance if one does not exist.
         *
         * @param application Application context.
         * @return GeofenceTracker instance
         */
        fun getInstance(application: Context): GeofenceTracker {
            if (sGeofenceTracker == null) {
                sGeofenceTracker = GeofenceTracker(application)
            }

            return sGeofenceTracker as GeofenceTracker
        }
    }

    /**
     * Runs after the property initializers above and gives the repository, pending intent and
     * client their values, since none of them has an initializer.
     */
    init {
        mGeofenceRepository = GeofenceRepository.instance
        geoFencePendingIntent = createGeofencePendingIntent()
        mGeofencingClient = LocationServices.getGeofencingClient(context)
    }
}
