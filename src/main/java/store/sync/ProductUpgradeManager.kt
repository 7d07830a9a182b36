/*
 * Keeps four untyped slots whose contents depend on the constructor used, and runs several
 * unrelated jobs over them: completing a Completer from a future or an error, looking up a
 * notification channel on an executor, loading the profile's product upgrades, searching the
 * park's pass-upgrade products, and caching permission checks. The permission checks reuse second
 * and third as caches. Each method casts the slots it reads, so it only works on an instance built
 * for that job. getInstance shares one instance built with kind 0.
 */
package store.sync

import androidx.camera.core.impl.utils.futures.Futures
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import callbacks.ResultListener
import catalog.UpgradeResponse
import com.urbanairship.UALog
import beldavex.ProductUpgrade
import completion.Completer
import concurrent.PendingFuture
import app.remoteconfig.RemoteConfigRepository
import profile.ProfileRepository
import app.api.ApiService
import com.fenravik.api.client.ProjectApiRoot
import kotlinx.coroutines.CoroutineDispatcher
import app.poidetails.CoroutineUtils
import futures.FutureCallback
import com.google.common.util.concurrent.MoreExecutors
import handlers.MainThreadCallback
import java.io.Serializable
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import logging.Logger
import notifications.ChatWrapper
import remote.ProductUpgradeRepository
import remote.ProductUpgradesCall
import app.network.result.ApiCallHelper
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.ui.screens.StateHolder
import selectticket.SelectTicketUiState
import selectticket.UpgradableTicket
import tasks.DispatchRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProductUpgradeManager : FutureCallback, ResultListener {

    // Shared slots; what each one holds depends on the constructor that was used.
    @JvmField
    var first: Any? = null

    /**
     * Besides any constructor value, hasWakeLockPermission keeps its cached answer here, with null
     * meaning not checked yet.
     */
    @JvmField
    var second: Any? = null

    /**
     * hasAccessNetworkStatePermission caches here the same way, while onSurfaceReady and onError
     * read this slot as a Completer.
     */
    @JvmField
    var third: Any? = null

    /**
     * fetchProductUpgrades reads this slot as its ProductUpgradeRepository.
     */
    @JvmField
    var fourth: Any? = null

    // The product catalogue client's slots, which the app component fills after the no-argument constructor and the
    // park product searches read.
    @JvmField
    var remoteConfigManager: RemoteConfigRepository? = null

    @JvmField
    var projectApiRoot: ProjectApiRoot? = null

    @JvmField
    var mainDispatcher: CoroutineDispatcher? = null

    @JvmField
    var apiService: ApiService? = null

    /**
     * Puts the two enums in first and third and the extra value in fourth, and starts second as an
     * empty string.
     */
    constructor(first: Enum<*>?, third: Enum<*>?, fourth: Any?) {
        this.first = first
        second = ""
        this.third = third
        this.fourth = fourth
    }

    constructor(kind: Int) {
        // Any kind but 6 leaves the first three slots null and puts an empty ArrayDeque in fourth.
        if (kind != 6) {
            first = null
            second = null
            third = null
            fourth = ArrayDeque<Any>()
        } else {
            // Kind 6 puts a new plain object in first and a Handler bound to the main looper in
            // second, so its callback runs on the main thread. Third and fourth stay null.
            first = Any()
            second = Handler(Looper.getMainLooper(), MainThreadCallback(this, 3))
        }
    }

    override fun onSurfaceReady(result: Any?) {
        // The result argument is ignored. The direct executor means any follow-up runs on
        // whichever thread completes the future.
        Futures.propagate(true, second as PendingFuture?, third as Completer?, MoreExecutors.directExecutor())
    }

    fun getNotificationChannel(id: String?): ChatWrapper? {
        try {
            // The runnable runs on the executor in second and gets the holder. The get below
            // blocks the calling thread until it finishes.
            val channelCompatFuture = StateHolder()
            (second as Executor).execute(DispatchRunnable(this, id, channelCompatFuture, 21))
            return channelCompatFuture.get() as ChatWrapper?
        } catch (e: InterruptedException) {
            UALog.e(e, "Failed to get notification channel.")
            // Catching InterruptedException clears the interrupt flag, so it is set again for
            // callers further up.
            Thread.currentThread().interrupt()
        } catch (e: ExecutionException) {
            UALog.e(e, "Failed to get notification channel.")
        }
        // Both failure paths end here, so a null result may mean a failed or interrupted lookup.
        return null
    }

    suspend fun fetchProductUpgrades(): Serializable {
        val repository = fourth as ProductUpgradeRepository?
        val id = CoroutineUtils.firstValue((first as ProfileRepository).observeProfile()).id
        val result = ApiCallHelper.call(ProductUpgradesCall(repository as ProductUpgradeRepository, id))
        val upgrades = when (result) {
            is ErrorResult<*> -> {
                // A failed call is only logged and turns into an empty list, so callers see the
                // same result as for no upgrades.
                Logger.log("Failed to getProductUpgrades: ${result.error}")
                emptyList<ProductUpgrade>()
            }
            is SuccessResult<*> -> {
                (result.data as UpgradeResponse).upgrades.map { element ->
                    ProductUpgrade(element.barcode, element.upgradeIds, element.isUpgradeable)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return upgrades as Serializable
    }

    /** The select-ticket state with the passes that can take an upgrade, each with its upgrades' skus; loading ends. */
    fun ticketTransform(state: SelectTicketUiState, passes: List<ProductUpgrade>): SelectTicketUiState =
        state.copy(tickets = passes.filter { it.isUpgradeable }.map { UpgradableTicket(it.barcode, it.upgradeIdCollection.map { id -> id as String }) }, isLoading = false)

    /**
     * The pass upgrades that the chosen park sells (the catalogue's "pass-upgrades" category), each with its master
     * variant first; null when the catalogue cannot be reached.
     */
    suspend fun fetchVenues(): List<UpgradeProduct>? = withContext(Dispatchers.IO) {
        try {
            // The park uid comes from the first value the config flow emits. This and both
            // requests below block, which is why the body runs on Dispatchers.IO.
            val park = (remoteConfigManager as RemoteConfigRepository).createFetchConfig().first().uid
            val project = projectApiRoot as ProjectApiRoot
            // The category id must be known before the search, because the second filter needs it.
            val category = project.categories().withKey("pass-upgrades").get().executeBlocking().body
            // Both filters apply together. For park uid p1, only projections with a variant whose
            // park-id attribute is "p1" and that belong to the pass-upgrades category are mapped.
            project.productProjections().search().get()
                .addFilter("variants.attributes.park-id:\"$park\"")
                .addFilter("categories.id:\"${category.id}\"")
                .executeBlocking().body.results
                .map { UpgradeProduct.of(it) }
        } catch (x: Exception) {
            // Any failure in the config read, either request or the mapping is logged and becomes
            // null rather than being thrown.
            Timber.e(x)
            null
        }
    }

    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        if ((third as Boolean?) == null) {
            // A return of 0 is PackageManager.PERMISSION_GRANTED. The check runs once per
            // instance, and later calls return the cached answer.
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // The hint is logged only when the permission is missing and debug logging is enabled for
        // the tag.
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return third as Boolean
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        if ((second as Boolean?) == null) {
            // Same caching as the network-state check, but stored in second.
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        }
        return second as Boolean
    }

    override fun onError(error: Throwable) {
        // A cancellation fails the completer with a new CancellationException whose cause is the
        // original, e.g. first = "load" gives "load cancelled.". Any other error completes it
        // normally with null.
        if (error is CancellationException) {
            (third as Completer).setException(CancellationException("${first as String?} cancelled.").apply { initCause(error) })
        } else {
            (third as Completer).set(null)
        }
    }

    /**
     * Leaves every slot null.
     */
    constructor()

    companion object {
        @JvmField
        var instance: ProductUpgradeManager? = null

        @JvmField
        var fallbackInstance: ProductUpgradeManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ProductUpgradeManager {
            // Synchronized, so concurrent first calls still create only one instance, built with
            // kind 0.
            if (instance == null) {
                instance = ProductUpgradeManager(0)
            }
            return instance!!
        }
    }
}
