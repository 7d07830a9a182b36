/*
 * CartLoader is one container class whose methods each cast `value` to the type they expect, so
 * `kind` and the constructor used decide which methods can run without a ClassCastException. One
 * group reads notification extras from a Bundle, and all its readers go through getValue. The
 * session methods work on a SessionController: checkForeground and updateSessionTime set the
 * pending flag, and they call startSession only when that flag is set. The other methods fill an
 * ArrayList, merge q0_2 values on an ArrayDeque, send a PendingIntent through a remote service, or
 * route log messages.
 */
package messaging

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import app.util2.CoroutineLauncher

import app.integration.ServiceAdapter
import app.commerce.CartApi
import dispatchers.AppDispatchers
import taskresults.TaskResults
import resolved.ResolvedResult
import definitions.Definition
import registry.DefinitionRegistry
import nodes.NodeListHead
import linkedlist.LinkedNode

import measurement.LogComponent
import measurement.MeasurementService
import measurement.SessionController

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s2_2

import tasks.TaskCompletion
import tasks.TaskContinuation
import tasks.TaskHandle

import java.net.URL
import java.util.ArrayDeque
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicReference

import session.RequestHandler
import session.RequestSession
import session.SessionRequest
import session.SessionRequestBlock

import remote.ParcelHelper
import remote.RemoteClient
import remote.RemoteServiceProxy
import remote.TaskCallbackBinder

import org.json.JSONArray
import org.json.JSONException

import remotecall.RemoteCall
import client.ApiClient

/**
 * Универсальный контейнер: смысл [value] и поведение методов зависят от [kind].
 */
class CartLoader(
    @JvmField val value: Any,
    @JvmField val kind: Int
) : TaskContinuation, RemoteCall {

    /**
     * Builds an empty ArrayDeque with kind 3, which is the shape pushRope casts `value` to.
     */
    constructor() : this(ArrayDeque<Any>(), 3)
    constructor(api: CartApi) : this(api, 0)

    /**
     * The argument is ignored; `value` becomes a new DefinitionRegistry, which unregister casts
     * to.
     */
    constructor(unused: Any?) : this(DefinitionRegistry(), 16)

    /**
     * Параметры уведомления из копии [bundle].
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 12)
    constructor(requestSession: RequestSession) : this(requestSession, 15)
    /**
     * i1 is only the initial capacity of the list, so size2 is still 0 right after construction.
     */
    constructor(i1: Int) : this(ArrayList<Any?>(i1), 17)

    companion object {

        @JvmStatic
        fun isNotificationFlagSet(extras: Bundle): Boolean {
            // The replace turns "gcm.n.e" into "gcm.notification.e", so either key holding exactly
            // "1" sets the flag; "true" does not.
            return "1" == extras.getString("gcm.n.e") || "1" == extras.getString(
                "gcm.n.e".replace("gcm.n.", "gcm.notification.")
            )
        }

        /**
         * Удаляет префикс gcm.n. из ключа, если он имеется. в противном случае возвращает переданные данные без каких-либо изменений.
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) {
                // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title";
                // "gcm.notification.title" is returned unchanged.
                key.substring(6)
            } else key
        }


    }


    /**
     * Works only when `value` is an ArrayList, as set up by the Int constructor.
     */
    fun addItem(unit: Any?) {
        (value as ArrayList<Any?>).add(unit)
    }


    /**
     * Null is skipped. Arrays are checked before Collection, and Collection before Iterable, so
     * the cheapest addAll path is taken first.
     */
    fun addAllItems(unit: Any?) {
        if (unit == null) return
        if (unit is Array<*>) {
            val unit1 = unit as Array<*>
            // Grows the list once for the whole array instead of growing it step by step during
            // addAll.
            if (unit1.isNotEmpty()) {
                (value as ArrayList<Any?>).ensureCapacity((value as ArrayList<Any?>).size + unit1.size)
            }
            (value as ArrayList<Any?>).addAll(unit1.toList())
        } else if (unit is Collection<*>) {
            (value as ArrayList<Any?>).addAll(unit as Collection<Any?>)
        } else if (unit is Iterable<*>) {
            val iterator = unit.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                (value as ArrayList<Any?>).add(next)
            }
        } else if (unit is Iterator<*>) {
            while (unit.hasNext()) {
                (value as ArrayList<Any?>).add((unit as Iterator<Any?>).next())
            }
        } else {
            // A single non-container value, such as an Int, cannot be spread and fails here.
            throw UnsupportedOperationException("Don't know how to spread ${unit.javaClass}")
        }
    }


    /**
     * Wraps this instance, request and handler in a SessionRequestBlock and runs it through
     * CoroutineLauncher.withContextIfNeeded with the background dispatcher.
     */
    suspend fun executeWithContext(request: SessionRequest, handler: RequestHandler): Any? =
        CoroutineLauncher.withContextIfNeeded(AppDispatchers.background, SessionRequestBlock(this, request, handler, null))

    /**
     * Возвращает задачу с результатом, зависящим от [kind].
     * @param unit неиспользуемый
     */
    override fun resolve(unit: Any?): TaskHandle {
        // Only kind 1 holds an AtomicReference; every other kind gets an already-successful task
        // with true.
        return when (kind) {
            1 -> {
                val tmpExtras = value as AtomicReference<*>
                if (tmpExtras.get() != null) {
                    TaskResults.success(tmpExtras.get() as ResolvedResult)
                } else {
                    // An empty reference turns into a failed task carrying an ApiException instead
                    // of a null result.
                    TaskResults.failure(ApiException(Status.e))
                }
            }
            else -> TaskResults.success(true)
        }
    }

    /**
     * Same as executeWithContext, with ServiceAdapter(19) as the fixed handler.
     */
    suspend fun executeDefault(request: SessionRequest): Any? =
        executeWithContext(request, handler = ServiceAdapter(19))

    /**
     * Безопасно извлекает логическое значение с ключом из поля.
     */
    fun getBoolean(key: String): Boolean {
        val o = getValue(key)
        // A missing key gives null, and parseBoolean(null) is false. Matching is case-insensitive
        // for "true", so "TRUE" gives true and "yes" gives false.
        return "1" == o || java.lang.Boolean.parseBoolean(o)
    }


    /**
    ＊Безопасно извлекает целое значение с ключом из [NotificationParams], и игнорируется, если оно не является целым.
     */
    fun getInteger(key: String): Int? {
        val value = getValue(key)
        // Both a missing key and an empty string give null without logging.
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            // For example, "12" gives 12, while "abc" logs a warning naming the stripped key and
            // gives null.
            return Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int"
            )
        }
        return null
    }

    /**
    ＊Безопасно извлекает JSONArray с ключом из [NotificationParams] и возвращает null, если его нет.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = getValue(key)
        // The same null-on-empty rule as getInteger; malformed JSON is logged and also gives null.
        if (TextUtils.isEmpty(value)) {
            return null
        }
        try {
            return JSONArray(value)
        } catch (je: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default"
            )
        }
        return null
    }

    /**
     * Возвращает значение по ключу или строковый ресурс, заданный ключом с суффиксом _loc_key
     * и аргументами из ключа с суффиксом _loc_args.
     */
    fun getLocalizedString(
        resources: Resources?, packageName: String?, key: String?
    ): String? {
        // A null key throws here. A plain non-empty value wins over any localized form.
        val value = getValue(key!!)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getValue(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // Resolves the name stored under key_loc_key to a string resource id in packageName; 0
        // means there is no such resource.
        val id = resources!!.getIdentifier(locKey, "string", packageName)
        if (id == 0) {
            Log.w(
                "NotificationParams",
                stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val locArgs =
            getJsonArray(key + "_loc_args")
        // optString turns each element into text, so [1,"a"] becomes ["1","a"]. A missing or
        // malformed _loc_args gives null.
        val formatArgs = locArgs?.let {
            val n = it.length()
            val args = arrayOfNulls<String>(n)
            for (i in 0 until n) {
                args[i] = it.optString(i)
            }
            args
        }
        // Without arguments, the resource is returned unformatted.
        if (formatArgs == null) {
            return resources.getString(id)
        }
        try {
            // If the resource has more placeholders than there are arguments, the exception is
            // logged and null is returned.
            return resources.getString(id, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripNotificationPrefix(key) + ": " + formatArgs
                    .contentToString() + " Default value will be used.", e
            )
        }
        return null
    }
    /**
     * Отправка интента
     */

    override fun sendIntent(client: ApiClient?, completion: Any?) {
        val pendingIntent = value as PendingIntent
        val container = client as RemoteClient
        val inner = completion as TaskCompletion
        container.javaClass
        // Fails before any parcel work is done if `value` holds no PendingIntent.
        CoroutineLauncher.checkNotNullWithMessage(pendingIntent, "PendingIntent must be specified.")
        val service = container.getService() as RemoteServiceProxy
        // Wraps the completion in a binder so the remote side can report its result back to it.
        val callback = TaskCallbackBinder(inner)
        val packName = container.context.packageName
        val parcel = service.obtainData()
        // The write order is PendingIntent, callback binder, then package name, and it must match
        // what the receiving service reads for transaction code 2.
        ParcelHelper.writeParcelable(parcel, pendingIntent)
        parcel.writeStrongBinder(callback)
        parcel.writeString(packName)
        service.transact(parcel, 2)
    }

    /**
     * Извлекает значение из extras по ключу; для ключа с префиксом gcm.n., которого нет,
     * берётся ключ с префиксом gcm.notification.
     */
    fun getValue(key: String): String? {
        val extras = value as Bundle
        var key = key
        // The fallback applies only when a gcm.n. key is absent. For example, a missing
        // "gcm.n.title" is read as "gcm.notification.title" if that key is present.
        if (!extras.containsKey(key) && key.startsWith("gcm.n.")) {
            val oldKey =
                if (!key.startsWith("gcm.n.")) key else key.replace(
                    "gcm.n.",
                    "gcm.notification."
                )
            if (extras.containsKey(oldKey)) {
                key = oldKey
            }
        }
        // If neither form is present, getString gives null, which the typed readers treat as
        // missing.
        return extras.getString(key)
    }

    /**
     * Возвращает копию extras, в которой оставлены только ключи google.c.a.* и from.
     */
    fun filterBundle(): Bundle {
        val dataBundle = value as Bundle
        val filteredBundle = Bundle(dataBundle)
        // Iterates the original key set while removing from the copy, so the set being looped over
        // is never changed. For example, {from, google.c.a.c_id, gcm.n.title} keeps only the first
        // two keys.
        for (key in dataBundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredBundle.remove(key)
            }
        }
        return filteredBundle
    }


    fun unregister(definition: Definition) {
        // If the registry has no entry for the definition, nothing happens.
        val stripped = (value as DefinitionRegistry).lookup(definition) as NodeListHead?
        if (stripped != null) {
            // Starts at the head's successor and follows nextNode until the walk comes back round
            // to the head.
            var old = LinkedNode.nextUpdater.get(stripped) as LinkedNode
            while (old != stripped) {
                old = old.nextNode()
            }
        }
    }

    val size2: Int get() = (value as ArrayList<*>).size


/**
 * Follows ArrayList.toArray(T[]): a large enough array is filled in place, and otherwise a new
 * array of the same runtime type is returned.
 */
fun toArray2(externalStorageContext: Array<Any?>): Array<Any?> =
    (value as ArrayList<*>).toArray(externalStorageContext)


 fun checkForeground() {
    val adapter = value as SessionController
    // Must run on the worker thread; the check comes before any prefs are read.
    adapter.checkOnWorkerThread()
    val service = adapter.service as MeasurementService
    MeasurementService.checkPrefs(service.prefs)
    val clock = service.clock
    clock.javaClass
    val nowElapsedRealtime = System.currentTimeMillis()
    // Expiry is checked against wall-clock time from currentTimeMillis.
    if (service.prefs.isSessionExpired(nowElapsedRealtime)) {
        val prefs = service.prefs
        MeasurementService.checkPrefs(prefs)
        prefs.newSessionPending.set(true)
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so only a foreground process starts
        // a session right away. Otherwise the pending flag stays set for updateSessionTime.
        if (runningAppProcessInfo.importance == 100) {
            val logger = service.logger
            MeasurementService.checkLogger(logger)
            logger.debug.logMessage("Detected application was in foreground")
            clock.javaClass
            startSession(System.currentTimeMillis())
        }
    }
}

/**
 * Пишет сообщение в журнал выбранного уровня с нулём, одним, двумя или тремя аргументами.
 */
fun logEvent(level: Int, message: String?, args: List<Any?>, serviceSide: Boolean, monitored: Boolean) {
    val component = value as LogComponent
    val service = component.service as MeasurementService
    // level 1 maps to verbose, 2 to an error channel, 4 to debug, 5 to a warning channel, and
    // anything else, including 3, to info.
    val channel =
        when (level - 1) {
            0 -> {
                MeasurementService.checkLogger(service.logger)
                service.logger.verbose
            }

            // serviceSide wins over monitored. For example, level 5 with serviceSide false and
            // monitored true goes to warning.
            1 -> if (serviceSide) {
                MeasurementService.checkLogger(service.logger)
                service.logger.errorService
            } else if (!monitored) {
                MeasurementService.checkLogger(service.logger)
                service.logger.errorUnmonitored
            } else {
                MeasurementService.checkLogger(service.logger)
                service.logger.error
            }

            3 -> {
                MeasurementService.checkLogger(service.logger)
                service.logger.debug
            }

            4 -> if (serviceSide) {
                MeasurementService.checkLogger(service.logger)
                service.logger.warningService
            } else if (!monitored) {
                MeasurementService.checkLogger(service.logger)
                service.logger.warningUnmonitored
            } else {
                MeasurementService.checkLogger(service.logger)
                service.logger.warning
            }

            else -> {
                MeasurementService.checkLogger(service.logger)
                service.logger.info
            }
        }
    // One to three arguments pick the matching overload; the three-argument call takes the message
    // first. With zero or more than three arguments, only the message is logged.
    when (args.size) {
        1 -> {
            channel.logWithArg(args[0], message)
            return
        }

        2 -> {
            channel.logWithTwoArgs(args[0], args[1], message)
            return
        }

        3 -> {
            channel.logWithThreeArgs(message, args[0], args[1], args[2])
            return
        }

    }
    channel.logMessage(message)
}

fun updateSessionTime(timestamp: Long, updateData: Boolean) {
    val controller = value as SessionController
    // Both the worker-thread check and the initialization check must pass before the prefs are
    // touched.
    controller.checkOnWorkerThread()
    controller.checkInitialized()
    val service = controller.service as MeasurementService
    MeasurementService.checkPrefs(service.prefs)
    // An expired session both marks a new session as pending and resets the data store, before the
    // new activity time is stored.
    if (service.prefs.isSessionExpired(timestamp)) {
        val localPrefs = service.prefs
        MeasurementService.checkPrefs(localPrefs)
        localPrefs.newSessionPending.set(true)
        (controller.service as MeasurementService).dataStore().resetData()
    }
    val prefs = service.prefs
    MeasurementService.checkPrefs(prefs)
    prefs.lastActiveTime.set(timestamp)
    // The flag may have been set here or earlier by checkForeground; startSession clears it.
    if (prefs.newSessionPending.get()) {
        startSession(timestamp)
    }
}

/**
 * Начинает новую сессию с меткой времени [location]: сохраняет её идентификатор и логирует события _sid, _s и при наличии _ssr.
 */
fun startSession(location: Long) {
    val adapter = value as SessionController
    adapter.checkOnWorkerThread()
    val measurement = adapter.service as MeasurementService
    // When measurement is disabled, nothing is written and the pending flag stays unchanged.
    if (measurement.isEnabled()) {
        val clock = measurement.prefs
        MeasurementService.checkPrefs(clock)
        clock.lastActiveTime.set(location)
        measurement.clock.javaClass
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = measurement.logger
        MeasurementService.checkLogger(logger)
        logger.debug.logWithArg(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds, so 123456789 ms gives 123456.
        val l2 = location / 1000
        val service = adapter.service as MeasurementService
        val eventInterface = service.eventLogger
        MeasurementService.checkEventLogger(eventInterface)
        eventInterface.setUserProperty(location, l2, "auto", "_sid")
        MeasurementService.checkPrefs(clock)
        clock.sessionId.set(l2)
        // Clearing the flag stops updateSessionTime from starting the same session again.
        clock.newSessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", l2)
        val eventInterface2 = service.eventLogger
        MeasurementService.checkEventLogger(eventInterface2)
        eventInterface2.logEvent(location, bundle, "auto", "_s")
        val referringPackage = clock.sessionReferrer.get()
        // The _ssr event is logged only when a referrer is stored; its value is sent under _ffr.
        if (!TextUtils.isEmpty(referringPackage)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", referringPackage)
            MeasurementService.checkEventLogger(eventInterface2)
            eventInterface2.logEvent(location, bundle2, "auto", "_ssr")
        }
    }
}

override fun toString(): String = when (kind) {
    // Only kind 13 holds a URL; other kinds use the default Object text.
    13 -> (value as URL).toString()
    else -> super.toString()
}


fun pushRope(rope: q0_2) {
    if (rope.o()) {
        val d4 = rope.e()
        // A negative result -(insertion+1) becomes insertion-1, the index of the largest entry
        // below the value. For example, -4 gives insertion point 3 and index 2.
        var index: Int = Arrays.binarySearch(s2_2.h, d4)
        if (index < 0) {
            val insertionPoint = -(index + 1)
            index = insertionPoint - 1
        }
        val limit: Int = s2_2.D(index + 1)
        val deque = value as ArrayDeque<q0_2>
        // Merging starts only when the top of the deque has e() below the limit from the next
        // table slot; otherwise rope is pushed as it is.
        if (!deque.isEmpty() && deque.peek().e() < limit) {
            val i2: Int = s2_2.D(index)
            var left = deque.pop()
            // Keeps popping while the next top is below the lower bound, building s2_2 values with
            // the popped item first.
            while (!deque.isEmpty() && deque.peek().e() < i2) {
                val pop = deque.pop()
                left = s2_2(pop, left)
            }
            var combined = s2_2(left, rope)
            while (!deque.isEmpty()) {
                // Recomputes the table index from the combined value's c, using the same
                // negative-result rule.
                var combinedIndex: Int = Arrays.binarySearch(s2_2.h, combined.c)
                if (combinedIndex < 0) {
                    combinedIndex = -(combinedIndex + 1) - 1
                }
                val s3: Int = s2_2.D(combinedIndex + 1)
                // Stops absorbing once the top reaches the bound for the combined value, and then
                // pushes the result.
                if (deque.peek().e() >= s3) {
                    break
                }
                val pop = deque.pop()
                combined = s2_2(pop, combined)
            }
            deque.push(combined)
            return
        }
        deque.push(rope)
    } else {
        // Any rope for which o() is false must be an s2_2; its d part is pushed before its e part,
        // each recursively.
        kotlin.require(rope is s2_2) {
            val simpleName: Class<out q0_2?>? = rope.javaClass
            "Has a new type of ByteString been created? Found $simpleName"
        }
        pushRope((rope as s2_2).d)
        pushRope(rope.e)
    }
}

}
