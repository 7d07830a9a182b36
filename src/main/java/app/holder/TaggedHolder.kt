/*
 * Keeps a single object together with an integer kind, and uses that kind to decide which of the
 * class's many callback roles applies. The constructors pick the kind and build or wrap the value.
 * Each method then casts the value to the type its role needs, so a method only works on a holder
 * that was built for that role. Several roles work as a chain. A CodedOutputStream holder hands
 * itself back to the stream for nested group writes. A consent holder fills an EnumMap and then
 * renders it through toString. A ContentResolver holder builds a UriSourceLoader and then supplies
 * that loader's fetchers.
 */
package app.holder

import android.content.ContentResolver
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.MessageLite
import androidx.datastore.preferences.protobuf.Schema
import auth.AuthTokenProvider
import builder.ConfigBuilder
import camera.StateDispatcher
import camera.StateEntry
import camera.StateKey
import camera.TaggedCallback
import characteristics.CharacteristicsCompat
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.UnsupportedApiCallException
import com.google.android.gms.location.LocationResult
import com.google.android.gms.wallet.button.ButtonOptions
import common.ContainerFactory
import config.TaggedConfig
import deferred.DeferredState
import deferred.DeferredValue
import digest.HashingDigest
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesRanges
import factory.ObjectFactory
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import listener.FailureListener
import loader.FetcherFactory
import loader.LoaderRegistry
import loader.UriSourceLoader
import location.LocationResultListener
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventHost
import measurement.EventLogger
import measurement.MeasurementCore
import menu.PresenterCallback
import menu.TaggedTask
import parking.ParkingSpotRepository
import quirk.DeviceQuirk
import result.ResultSink
import slots.Slot
import slots.SlotPool
import storage.PreferenceStore
import taskresult.TaskResults
import tasks.ListenerNotifier
import tasks.PendingTask
import tasks.TaskContinuation
import waiting.Waiter

/**
 * Pairs an integer kind with a value; which callbacks are meaningful depends on the kind.
 *
 * @property key kind of this holder
 * @property value object the callbacks work on
 */
class TaggedHolder : PresenterCallback, MenuBuilder.Callback,
    ConfigBuilder, ObjectFactory, ModelLoaderFactory, FetcherFactory, FailureListener, ListenerNotifier, EventLogger,
    TaskContinuation {
    /**
     * Chosen by the constructor. toString, register and fromCharacteristics are the only code
     * shown here that reads or sets specific kinds, such as 25, 6 or 4.
     */
    @JvmField
    val key: Int

    /**
     * Set once per instance. Its runtime type must match whichever method is called, or that
     * method's cast fails with ClassCastException.
     */
    @JvmField
    val value: Any?

    constructor(key: Int, value: Any?) {
        this.key = key
        this.value = value
    }

    constructor(options: ButtonOptions) {
        key = 29
        value = options
    }

    /**
     * Same as the (key, value) constructor with the arguments swapped, so either order builds the
     * same holder.
     */
    constructor(value: Any?, key: Int) {
        this.key = key
        this.value = value
    }

    constructor(map: EnumMap<*, *>) {
        key = 25
        // Builds a new EnumMap and copies the argument into it, so later changes to the caller's
        // map do not reach this holder. The unchecked cast means a map with other key or value
        // types fails only when entries are read later.
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        value = copy
        @Suppress("UNCHECKED_CAST")
        copy.putAll(map as Map<ConsentType, ConsentSource>)
    }

    constructor(authTokenProvider: AuthTokenProvider) {
        key = 20
        value = authTokenProvider
    }

    constructor(parkingSpotRepository: ParkingSpotRepository) {
        key = 21
        value = parkingSpotRepository
    }

    constructor() {
        key = 8
        // access-ordered map
        value = LinkedHashMap<Any, Any>(0, 0.75f, true)
    }

    /**
     * Holds a protobuf output stream for the write* methods below.
     */
    constructor(output: CodedOutputStream?) {
        key = 12
        if (output == null) {
            throw NullPointerException("output")
        }
        value = output
        // Registers this holder as the stream's wrapper so that writeGroup can pass it back into
        // Schema.writeTo for nested messages.
        output.wrapper = this
    }

    constructor(quirks: Quirks) {
        key = 5
        value = quirks.get(DeviceQuirk::class.java)
    }

    constructor(key: Int, view: View) {
        this.key = key
        // Kind 13 keeps the view's overlay. Any other kind wraps the view in an insets controller,
        // and the API 30+ variant also stores the view on the controller.
        if (key != 13) {
            if (Build.VERSION.SDK_INT >= 30) {
                val controller = InsetsControllerApi30(view)
                controller.view = view
                value = controller
            } else {
                value = InsetsControllerBase(view)
            }
        } else {
            value = view.overlay
        }
    }

    constructor(insetsController: WindowInsetsController) {
        key = 10
        // Created with no view; the platform WindowInsetsController is attached right afterward.
        val controller = InsetsControllerApi30(null)
        controller.insetsController = insetsController
        value = controller
    }

    constructor(key: Int) {
        this.key = key
        // Kind 14 gets a ContainerFactory product and kind 25 an empty consent map. Every other
        // kind, including the 6 used by register, gets an empty MutableOptionsBundle, which
        // getMutableConfig and buildFlowHolder expect.
        value = if (key != 14) {
            if (key != 25) {
                MutableOptionsBundle.create()
            } else {
                EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            }
        } else {
            ContainerFactory.create()
        }
    }

    constructor(pool: SlotPool) {
        key = 9
        value = pool
    }

    /**
     * Maps a numeric code to a source, then stores it. For example, code 0 or -20 gives API, 30
     * gives INITIALIZATION, and an unlisted code such as 5 gives UNSET.
     */
    fun putStatusFromCode(type: ConsentType, code: Int) {
        putStatus(
            type, when (code) {
                -30 -> ConsentSource.TCF
                -20, 0 -> ConsentSource.API
                -10 -> ConsentSource.MANIFEST
                30 -> ConsentSource.INITIALIZATION
                else -> ConsentSource.UNSET
            }
        )
    }

    /**
     * Requires a holder whose value is the consent EnumMap (kind 25 or the EnumMap constructor).
     * Writing a type again replaces its earlier source.
     */
    fun putStatus(type: ConsentType, source: ConsentSource) {
        @Suppress("UNCHECKED_CAST") val status = value as EnumMap<ConsentType, ConsentSource>
        status[type] = source
    }

    override fun notifyListener(listener: Any?) {
        (listener as LocationResultListener).onLocationResult(value as LocationResult)
    }

    /**
     * A null or empty appId only logs a warning, and only if the host has a core. The method then
     * returns without scheduling anything. Otherwise the event is wrapped in a TaggedTask of kind
     * 13 and run on the host scheduler's worker.
     */
    override fun logEvent(appId: String?, eventName: String?, params: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            val core = (value as EventHost).core
            if (core != null) {
                val logger = core.logger
                MeasurementCore.checkInitialized(logger)
                logger.warning.log(eventName, "AppId not known when logging event")
            }
            return
        }
        (value as EventHost).getScheduler().runOnWorker(TaggedTask(this, appId, eventName, params, 13))
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Builds a fresh SHA-256 digest wrapper on each call. A missing algorithm is rethrown
     * unchecked, because create cannot declare checked exceptions.
     */
    override fun create(): Any {
        return try {
            HashingDigest(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * For a submenu, the search uses the root menu, since panels are tracked by their top-level
     * menu. The first non-null panel whose menu is that target wins. A submenu close reports the
     * panel closed and then forces it shut. A root close passes allMenusAreClosing through. If no
     * panel matches, nothing happens.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var target = menu
        val root = menu.rootMenu()
        val isSubMenu = root !== menu
        val host = value as PanelHost
        if (isSubMenu) {
            target = root
        }
        val panels = host.panels
        val count = panels?.size ?: 0
        var panel: PanelState? = null
        for (i in 0 until count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === target) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                (value as PanelHost).callOnPanelClosed(panel.featureId, panel, root)
                (value as PanelHost).closePanel(panel, true)
            } else {
                (value as PanelHost).closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val presenter = (value as Toolbar).mMenuView.mPresenter
        // Providers are handed the menu only when there is no presenter or its overflow menu is
        // not showing.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in (value as Toolbar).mMenuHostHelper.mMenuProviders) {
                (provider as androidx.fragment.app.p0_2).a.s(menu)
            }
        }
    }

    override fun getMutableConfig(): MutableConfig {
        return value as MutableOptionsBundle
    }

    override fun teardown() {
    }

    /**
     * Copies the collection into a new ArrayList before completing, so the task result does not
     * change if the source collection changes afterward.
     */
    override fun then(task: PendingTask): Any? {
        return TaskResults.completed(ArrayList(value as Collection<*>))
    }

    override fun buildFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.a_2(1, value as ContentResolver, uri)
    }

    /**
     * Only a top-level menu notifies the window callback, and only with an action bar and a host
     * that is not destroyed. The method returns true in every case.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        if (menu === menu.rootMenu()) {
            val host = value as PanelHost
            if (host.hasActionBar) {
                val callback = host.window.callback
                if (callback != null && !(value as PanelHost).destroyed) {
                    // 108: support action bar feature id
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * UnsupportedApiCallException maps to status code 1. Every other failure, including a null
     * exception, maps to code 3.
     */
    override fun onFailure(exception: Exception?) {
        val sink = value as ResultSink
        if (exception is UnsupportedApiCallException) {
            sink.setResult(Status(1, null, null, null))
            return
        }
        sink.setResult(Status(3, null, null, null))
    }

    override fun build(registry: LoaderRegistry): ModelLoader {
        // Passes this holder in as the loader's fetcher factory, so fetchers come from
        // buildFetcher and need the value to be a ContentResolver.
        return UriSourceLoader(this)
    }

    fun writeBool(fieldNumber: Int, fieldValue: Boolean) {
        (value as CodedOutputStream).writeBool(fieldNumber, fieldValue)
    }

    fun writeBytes(fieldNumber: Int, byteString: ByteString?) {
        (value as CodedOutputStream).writeBytes(fieldNumber, byteString)
    }

    fun writeDouble(fieldNumber: Int, fieldValue: Double) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, fieldValue.toRawBits())
    }

    fun writeEnum(fieldNumber: Int, fieldValue: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, fieldValue)
    }

    fun writeFixed32(fieldNumber: Int, fieldValue: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, fieldValue)
    }

    fun writeFixed64(fieldNumber: Int, fieldValue: Long) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, fieldValue)
    }

    fun writeFloat(fieldValue: Float, fieldNumber: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, fieldValue.toRawBits())
    }

    fun writeGroup(fieldNumber: Int, schema: Schema<Any?>, message: Any?) {
        // Writes a start tag, the message body through the wrapper stored by the stream
        // constructor, and a matching end tag with the same field number.
        val output = value as CodedOutputStream
        val lite = message as MessageLite?
        // wire type 3 starts a group, 4 ends it
        output.writeTag(fieldNumber, 3)
        schema.writeTo(lite, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    fun writeInt32(fieldNumber: Int, fieldValue: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, fieldValue)
    }

    fun writeInt64(fieldNumber: Int, fieldValue: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, fieldValue)
    }

    fun writeMessage(fieldNumber: Int, schema: Schema<Any?>, message: Any?) {
        (value as CodedOutputStream).writeMessage(fieldNumber, message as MessageLite?, schema)
    }

    fun writeSFixed32(fieldNumber: Int, fieldValue: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, fieldValue)
    }

    fun writeSFixed64(fieldNumber: Int, fieldValue: Long) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, fieldValue)
    }

    // zigzag encoding
    fun writeSInt32(fieldNumber: Int, fieldValue: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, (fieldValue shl 1) xor (fieldValue shr 31))
    }

    // zigzag encoding
    fun writeSInt64(fieldNumber: Int, fieldValue: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, fieldValue shr 63 xor (fieldValue shl 1))
    }

    fun writeUInt32(fieldNumber: Int, fieldValue: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, fieldValue)
    }

    fun writeUInt64(fieldNumber: Int, fieldValue: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, fieldValue)
    }

    /**
     * Returns true only when appId is null or empty and the logger's tag is loggable at level 3
     * (Log.DEBUG). A known appId always returns false.
     */
    fun shouldLog(): Boolean {
        val core = value as MeasurementCore
        if (TextUtils.isEmpty(core.appId)) {
            val logger = core.logger
            MeasurementCore.checkInitialized(logger)
            val tag = logger.getLogTag()
            if (Log.isLoggable(tag, 3)) {
                return true
            }
        }
        return false
    }

    fun buildFlowHolder(): TaggedConfig {
        // Builds an OptionsBundle from the mutable bundle through OptionsBundle.from and wraps it
        // in a TaggedConfig of kind 7.
        val options = OptionsBundle.from(value as MutableOptionsBundle)
        return TaggedConfig(options, 7)
    }

    /**
     * Reads the slot at nextIndex and then increments it. If there is no slot at that position, it
     * creates one from the already-incremented index and appends it. Example: with nextIndex 0 and
     * an empty list, getOrNull(0) is null, nextIndex becomes 1, and Slot(1) is appended at
     * position 0.
     */
    fun acquireSlot(): Slot {
        val pool = value as SlotPool
        val slots = pool.slots
        var result = slots.getOrNull(pool.nextIndex++) as Slot?
        if (result == null) {
            result = Slot(pool.nextIndex)
            slots.add(result)
        }
        return result
    }

    fun getIdentityId(): String {
        // Returns an empty string when the preference is missing or stored as null, so callers
        // never get null.
        val prefs = ((value as AuthTokenProvider).store as PreferenceStore).getPreferences()
        val string = prefs.getString("aws_identity_id", "")
        return string ?: ""
    }

    /**
     * Stores the result before notifying, so each waiter can read it from onReady. Waiters are
     * notified in list order, and then the list is cleared and pending is reset, which means each
     * waiter fires only once per call.
     */
    fun resetWithCallback(completed: DeferredValue?) {
        val state = value as DeferredState
        state.result = completed
        for (waiter in state.waiters) {
            val current = (value as DeferredState).result
            (waiter as Waiter).onReady()
        }
        (value as DeferredState).waiters.clear()
        (value as DeferredState).pending = null
    }

    fun dispatchState(
        id: StateKey, tries: ArrayList<*>,
        entries: ArrayList<*>,
        state: StateEntry
    ) {
        // Of its parameters, only the entry's owner and the key are passed on to StateDispatcher.
        StateDispatcher.dispatch(state.owner, id)
    }

    override fun toString(): String {
        @Suppress("UNCHECKED_CAST")
        return when (this.key) {
            in 25..25 -> {
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    sb.append(
                        ConsentSource.encode(
                            (value as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET
                        )
                    )
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Returns the previous value for the key, or null if there was none. Because the map is
     * access-ordered, the put also moves the key to the most-recent end.
     */
    fun putEntry(key: Any, value: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        return (this.value as LinkedHashMap<Any, Any>).put(key, value)
    }

    companion object {
        @JvmStatic
        fun decodeDataUrl(url: String): ByteArrayInputStream {
            // Checks run in this order: prefix, comma, then a header such as
            // "data:image/png;base64" ending in ";base64". Only the text after the first comma is
            // Base64-decoded with flags 0, and a malformed payload makes Base64.decode throw.
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            var commaIndex = url.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            if (!url.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            commaIndex++
            val bytes = Base64.decode(url.substring(commaIndex), 0)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        fun register(cameraInfo: androidx.camera.core.impl.d0_2): TaggedHolder {
            // Kind 6 gets an empty MutableOptionsBundle. The callback registered on the camera
            // info receives both the holder and the camera info.
            val holder = TaggedHolder(6)
            cameraInfo.h(TaggedCallback(1, holder, cameraInfo))
            return holder
        }

        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsCompat): TaggedHolder {
            val sdk = Build.VERSION.SDK_INT
            var holder: TaggedHolder? = null
            // A holder of kind 4 is built only on API 33+ when the device reports dynamic range
            // profiles. In every other case the shared DynamicRangeDefaults.DEFAULT is returned.
            if (sdk >= 33) {
                val profiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    kotlin.jvm.internal.k_2.l(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33
                    )
                    holder = TaggedHolder(ProfilesRanges(profiles), 4)
                }
            }
            return holder ?: DynamicRangeDefaults.DEFAULT
        }
    }
}
