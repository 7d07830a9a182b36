/*
 * Wraps one untyped `delegate` object and serves many unrelated interfaces by casting it to
 * whatever type the called method expects, so an instance works only through the methods that
 * match the object it was built with. Constructors set `kind` and usually `delegate`; the Int
 * constructor creates a fresh delegate for some kinds, such as a list for path building (kind 10)
 * or a state flow for step tracking (kind 14). Stream methods read, skip and combine bytes from an
 * InputStream, the ByteBuffer methods read big-endian values, and setState updates a shared flow
 * with compare-and-set. A method called on a holder whose delegate has another type throws
 * ClassCastException.
 */
package app.adapter

import android.content.res.AssetManager
import android.location.LocationManager
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.m0_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.s0_2
import androidx.camera.core.impl.t0_2
import androidx.camera.core.impl.v0_2
import androidx.camera.core.impl.w0_2
import androidx.core.provider.FontsContractCompat
import arguments.ServiceArguments
import caching.CacheManager
import camera.CameraUseCase
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import imageheader.HeaderReader.EndOfFileException
import app.commerce.CommerceTokenManager
import concurrent.CompleterResolver
import concurrent.ResultCompleter
import config.TargetOptions
import app.events.Event
import app.events.EventType
import eventsource.EventRepositoryImpl
import extras.ExtraDependency
import futures.CombinedFuture
import futures.ResultCallback
import imageheader.HeaderReader
import inject.InstanceFactory
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import log.Logger
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import path.CloseNode
import path.CubicNode
import path.HorizontalNode
import path.LineNode
import path.MoveNode
import path.QuadNode
import path.VerticalNode
import payment.data.PaymentRepositoryImpl
import app.googlepay.PromoCode
import provider.OrderRepository
import quirks.CaptureQuirk
import quirks.Quirks
import payment.data.PaymentRepository
import service.Service
import service.ServiceConfig
import service.ServiceOptions
import source.Source
import state.EmptyState
import state.LevelState
import state.PendingState
import state.StepState
import state.TerminalState
import typeface.FontStyleReader
import widget.WidgetCallback
import cart.CartItemDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ns.CartRepository

// Shared implementation of several small interfaces; `kind` selects the role an instance plays
// and `delegate` holds the object that role works on.
class DelegateHolder : WidgetCallback,
    MenuBuilder.Callback,
    ResultCallback<Void?>,
    CompleterResolver,
    FontStyleReader,
    HeaderReader,
    InstanceFactory,
    o1_2,
    ModelLoaderFactory<Any, InputStream>,
    AssetUriLoader.AssetFetcherFactory<InputStream>,
    OrderRepository {
    /**
     * `delegate` stays null here, so only methods that never cast it, such as buildFetcher,
     * getWeight and isItalic, work on such an instance.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }

    constructor(manager: LocationManager) {
        kind = 26
        delegate = manager
    }

    /**
     * General form; createRange uses it with kind 13, and build treats kind 23 as the asset case.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(repository: EventRepositoryImpl) {
        kind = 28
        delegate = repository
    }

    constructor(tokenManager: CommerceTokenManager) {
        kind = 27
        delegate = tokenManager
    }

    constructor(paymentRepository: PaymentRepository) {
        kind = 29
        delegate = paymentRepository
    }

    /** The app component's holder of the search settings' own cache manager (kind 30). */
    constructor(cacheManager: CacheManager) {
        kind = 30
        delegate = cacheManager
    }

    /**
     * Reads the view's private click listener by reflection and forwards the item to it; with no
     * listener set the item counts as not handled and false is returned.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val actionMenuView = delegate as ActionMenuView
        val clickListener = ActionMenuView::class.java.getDeclaredField("mOnMenuItemClickListener").apply { isAccessible = true }.get(actionMenuView)
        var result = false
        if (clickListener != null) {
            result = (clickListener as ActionMenuView.OnMenuItemClickListener).onMenuItemClick(item)
        }
        return result
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // Looks up the view's private menu-builder callback by field name and forwards the mode
        // change; nothing happens when that callback is null.
        val callback = ActionMenuView::class.java.getDeclaredField("mMenuBuilderCallback").apply { isAccessible = true }.get(delegate) as MenuBuilder.Callback?
        callback?.onMenuModeChange(menu)
    }

    /**
     * `buffer` is the byte count wanted; the loop repeats because one InputStream.read may return
     * fewer bytes than asked. Asking for 10 when the stream yields 4 then 6 returns 10; 4 then end
     * of stream returns 4.
     */
    override fun read(buffer: Int, data: ByteArray?): Int {
        var offset = 0
        var bytesRead = 0
        while (offset < buffer && delegate.let {
                bytesRead = (delegate as InputStream).read(
                    data,
                    offset,
                    buffer - offset
                )
                bytesRead != EOF_VALUE
            }) {
            offset += bytesRead
        }

        // Only an end of stream with nothing read is an error; a short read returns its partial
        // count.
        if (offset == 0 && bytesRead == EOF_VALUE) {
            throw EndOfFileException()
        }
        return offset
    }

    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte, so 0x12 then 0x34 gives 0x1234 (4660);
        // Kotlin evaluates the left call first, which keeps this order.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun getUInt8(): Short {
        val ch: Int = (delegate as InputStream).read()
        // A non-EOF `read` is 0..255, so the value fits in a Short without sign problems.
        return if (ch != EOF_VALUE) ch.toShort() else throw EndOfFileException()!!
    }

    override fun onFailure(e: Throwable) {
        // Logs under the ProcessingCaptureSession tag, then hands `delegate` on.
        Logger.error("ProcessingCaptureSession", "open session failed ", e)
        com.fenravik.api.models.approval_flow.a_2.v(delegate)
        throw NullPointerException()
    }

    override fun onSuccess(result: Void?) {
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        // `delegate` must be a WebViewProviderFactoryBoundaryInterface; castToSuppLibClass adapts
        // the provider's statics object to the support library's interface type.
        val provider = (delegate as WebViewProviderFactoryBoundaryInterface).statics
        val webviewProviderObject = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java, provider
        )
        return webviewProviderObject
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        val provider =
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            provider
        )
    }

    override fun getSupportedFeatures(): Array<String>? {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun h(): w0_2? {
        return w0_2(v0_2.b(delegate as t0_2))
    }

    override fun f(): s0_2? {
        return delegate as t0_2?
    }

    override fun build(options: MultiModelLoaderFactory): ModelLoader<Any, InputStream> {
        // Kind 23 holds an `AssetManager`; every other kind is expected to hold a `ModelCache`,
        // such as the one the kind-24 constructor creates.
        return when (kind) {
            // Passes `this` as the fetcher factory, so the asset loader's fetchers come from
            // buildFetcher.
            23 -> AssetUriLoader(delegate as AssetManager, this)
            else -> HttpGlideUrlLoader(delegate as ModelCache<GlideUrl, GlideUrl>)
        } as ModelLoader<Any, InputStream>
    }

    override fun teardown() {
    }

    override fun getWeight(o: Any): Int {
        // `o` must be a FontsContractCompat.FontInfo; any other type throws ClassCastException.
        return (o as FontsContractCompat.FontInfo).weight
    }

    override fun isItalic(o: Any): Boolean {
        return (o as FontsContractCompat.FontInfo).isItalic
    }

    suspend fun findPaymentMethod(
        countryCode: String,
        channel: String,
        amount: String
    ): PaymentMethod? {
        val response = (delegate as PaymentRepositoryImpl)
            .fetchPaymentMethods(amount)
        // Returns the first method whose type is in `PromoCode.paymentMethodTypes`, or null when
        // the response or its list is missing or nothing matches. The country code and channel are
        // not used.
        val googlePay = response?.paymentMethods?.firstOrNull { it.type in PromoCode.paymentMethodTypes }
        return googlePay
    }

    /**
     * The review order's cart holder (kind 31, `delegate` the cart back end): loads the cart in `scope` and hands it, when
     * it is still the cart `cartId`, to `onCart`. The job is null when this holder holds no cart back end.
     */
    fun observeCart(scope: CoroutineScope, cartId: String, onCart: (CartItemDetails) -> Unit): Job? {
        val carts = delegate as? CartRepository ?: return null
        return scope.launch {
            // A null cart, or one whose id is not `cartId`, lets the job finish without calling
            // `onCart`; `onCart` runs inside the launched coroutine.
            carts.loadCart()?.takeIf { it.id == cartId }?.let { onCart(CartItemDetails.from(it)) }
        }
    }

    suspend fun filterSpecialEvents(): List<Event> {
        val eventList = (delegate as EventRepositoryImpl).fetchEvents()
        // Fetches every event and keeps only SPECIAL_EVENTS, in the repository's order.
        return eventList.filter { it.type == EventType.SPECIAL_EVENTS }
    }

    /** The upcoming events' list (kind 28): the special events that run on [date], from its first day to its last. */
    fun getUpcomingEvents(date: kotlinx.datetime.LocalDate): kotlinx.coroutines.flow.Flow<List<Event>> = kotlinx.coroutines.flow.flow {
        // The flow is cold, so each collection fetches the events again.
        emit(filterSpecialEvents().filter { event ->
            val start = event.eventStartDate?.date ?: return@filter false
            // Events with no start date are dropped; with no end date the event counts as lasting
            // only its start day. For an event from day 3 to day 5, day 4 matches and day 6 does
            // not.
            start <= date && date <= (event.eventEndDate?.date ?: start)
        })
    }

    override fun create(): Any? {
        val arguments = (delegate as ServiceArguments)
        // Each argument is cast to its expected type, so one wrongly typed argument throws
        // ClassCastException; every call builds a new Service.
        return Service(arguments.firstSource as Source, arguments.secondSource as Source, arguments.thirdSource as Source, arguments.fourthSource as Source, arguments.config as ServiceConfig, arguments.options as ServiceOptions, arguments.extra as ExtraDependency)
    }

    override fun attachCompleter(completer: ResultCompleter): Any {
        val result = delegate as CombinedFuture
        // A second attach on the same future throws IllegalStateException.
        check(result.completer == null) { "The result can only set once!" }
        result.completer = completer
        // The returned label is built from this holder's toString.
        return "ListFuture[" + toString() + "]"
    }

    override fun buildFetcher(manager: AssetManager?, assetName: String?): DataFetcher<InputStream>? {
        // Ignores `delegate`; a new fetcher is created for each asset name.
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, assetName)
    }

    private fun initTargetClass(config: t0_2) {
        delegate = config
        // A lookup that throws IllegalArgumentException is treated as no class being set.
        val targetClass = try {
            config.c(TargetOptions.TARGET_CLASS) as Class<*>?
        } catch (e: IllegalArgumentException) {
            null
        }
        // Only CameraUseCase or no class at all is accepted; any other class already stored makes
        // construction fail.
        if (targetClass != null && targetClass != CameraUseCase::class.java) {
            throw IllegalArgumentException(
                "Invalid target class configuration for " + this + ": " + targetClass
            )
        }

        (delegate as t0_2).n(TargetOptions.TARGET_CLASS, CameraUseCase::class.java)
        val targetNameOption = try {
            (delegate as t0_2).c(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
            null
        }
        // A name already set is kept; otherwise the canonical class name plus "-" and a random
        // UUID gives each config a distinct name.
        if (targetNameOption == null) {
            val targetName: String = CameraUseCase::class.java.canonicalName.toString() + "-" + UUID.randomUUID()
            (delegate as t0_2).n(TargetOptions.TARGET_NAME, targetName)
        }
        config.n(m0_2.W, 2)
    }

    fun setState(newState: StepState) {
        val _state = delegate as MutableStateFlow<Any?>
        // Retries until compareAndSet succeeds, so a state written by another thread between the
        // read and the swap is re-read rather than overwritten.
        while (true) {
            val prevState = _state.value as StepState?
            // Terminal states are never replaced; level states only by a higher level.
            val nextState = when (prevState) {
                is PendingState, EmptyState.EMPTY -> newState

                is LevelState -> {
                    // With a level-2 state stored, a new level 3 replaces it, while a level 1
                    // leaves level 2 in place.
                    if (newState.level > prevState.level) newState else prevState
                }

                is TerminalState -> prevState

                else -> {
                    // Any stored state outside these types, or a null value, ends here and throws.
                    throw NoWhenBranchMatchedException()
                }
            }

            // When the chosen state equals the stored one the swap still succeeds, so the loop
            // ends without a change.
            if (_state.compareAndSet(
                    prevState,
                    nextState
                )
            ) break
        }
    }

    fun getState(): StepState? {
        // `delegate` must be the flow made by the kind-14 constructor, which starts at
        // EmptyState.EMPTY.
        val _state = delegate as MutableStateFlow<Any?>
        return _state.value as StepState?
    }

    fun readUnsignedInt(): Long {
        val ch1: Int = (delegate as ByteBuffer).getInt()
        // getInt is signed, so masking recovers the unsigned value: bytes FF FF FF FE read as -2
        // and return 4294967294.
        return ch1.toLong() and 0xffffffffL
    }

    /**
     * ByteBuffer.position throws IllegalArgumentException when the new position is negative or
     * past the limit.
     */
    fun skipBytes(length: Int) {
        (delegate as ByteBuffer).position((delegate as ByteBuffer).position() + (length))
    }

    /**
     * Path commands are appended to the kind-10 list in call order, so the list replays the path
     * as drawn.
     */
    fun addMoveTo(x: Float, y: Float) {
        (delegate as ArrayList<Any>).add(MoveNode(x, y))
    }

    fun addLineTo(x: Float, y: Float) {
        (delegate as ArrayList<Any>).add(LineNode(x, y))
    }

    fun addHorizontal(x: Float) {
        (delegate as ArrayList<Any>).add(HorizontalNode(x))
    }

    fun addVertical(y: Float) {
        (delegate as ArrayList<Any>).add(VerticalNode(y))
    }

    fun addCubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        (delegate as ArrayList<Any>).add(CubicNode(x1, y1, x2, y2, x3, y3))
    }

    /**
     * CloseNode is a single object, so each close appends that same instance.
     */
    fun addClose() {
        (delegate as ArrayList<Any>).add(CloseNode)
    }

    fun addQuadTo(x1: Float, y1: Float) {
        (delegate as ArrayList<Any>).add(QuadNode(x1, y1))
    }

    /**
     * Exposed as a plain field for Java callers; methods read it on every call, so reassigning it
     * changes what later calls work on.
     */
    @JvmField
    var delegate: Any? = null
    /**
     * Among the methods here, only build reads `kind`.
     */
    @JvmField
    var kind: Int = 0

    override fun skip(l: Long): Long {
        // A negative count skips nothing and returns 0.
        if (l < 0) return 0
        var toSkip: Long = l
        while (toSkip > 0) {
            var skipped: Long = (delegate as InputStream).skip(toSkip)
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from end of stream; a byte read counts as one skipped.
            if (skipped <= 0) {
                if ((delegate as InputStream).read() == -1) {
                    // End of stream.
                    break
                } else {
                    skipped = 1
                }
            }
            toSkip -= skipped
        }
        // Skipping 100 with 30 bytes left returns 30: skip gives 30, then 0, the probe read hits
        // the end and the loop stops.
        return l - toSkip
    }

    companion object {
        /**
         * -1 is what InputStream.read returns at end of stream.
         */
        private const val EOF_VALUE = -1

        /**
         * Volatile, so a holder published by one thread is seen by others.
         */
        @Volatile
        @JvmField
        var instance: DelegateHolder? = null

        @JvmStatic
        fun createRange(min: Float,
                        max: Float,
                        current: Float
        ): DelegateHolder {
            // The float range info becomes the delegate of a kind-13 holder.
            return DelegateHolder(
                AccessibilityNodeInfo.RangeInfo.obtain(
                    AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT,
                    min,
                    max,
                    current
                ), 13
            )
        }
    }

    constructor(i: Int) {
        kind = i;
        when (i) {
            24 -> {
                // An empty model cache of size 0 for the HTTP loader that build creates.
                delegate = ModelCache<GlideUrl, GlideUrl>(0)
            }
            14 -> {
                delegate = MutableStateFlow<Any?>(EmptyState.EMPTY)
            }
            10 -> {
                delegate = ArrayList<Any>(32)
            }
            8 -> {
                delegate = t0_2.d()
                // Builds a new config and applies the same target class and name rules as the
                // config constructor.
                initTargetClass(delegate as t0_2)
            }
            7 -> {
                delegate = LinkedHashSet<Any?>()
            }
            5 -> {
                // Takes the device's CaptureQuirk, which may be null.
                delegate = Quirks.DEVICE.get(CaptureQuirk::class.java) as CaptureQuirk?
            }
            else -> {
                // Every kind not listed, including 13 and 23, starts with an empty HashSet that
                // those constructors do not replace.
                delegate = HashSet<Any?>()
            }
        }
    }
    constructor(config: t0_2) {
        kind = 8
        // Applies the target rules to the given config and keeps it as the delegate; throws
        // IllegalArgumentException on a foreign target class.
        initTargetClass(config)
    }
    constructor(buffer: ByteBuffer) {
        kind = 16
        delegate = buffer;
        // Sets the caller's buffer itself to big-endian, so readUnsignedInt reads the most
        // significant byte first.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }
}
