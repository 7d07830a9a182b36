/*
 * Stateless helpers shared by the wallet code, grouped around stream text I/O, index and header
 * argument checks, serializer lookup, theme attribute resolution and HTTP call execution. The
 * helpers keep no state between calls except the lateinit sharedSettings field. Some build on each
 * other: withOrigin unwraps an origin and passes it to replaceOrigin; resolveMotionEasing uses
 * isFunctionCall to pick a format and parseEasingPoint to read bezier values; executeRequest
 * routes failures through mapTimeoutException. Checks signal bad input only by throwing, and
 * lookups signal a miss by returning null or a default.
 */
package app.wallet2

import android.animation.TimeInterpolator
import android.content.Context
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AttrRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.navigation.NavBackStackEntry
import calls.CallContext
import com.cedarfair.dorneypark.R
import headers.HeaderBuilder
import http.HeaderUtils
import kotlinx.coroutines.yield
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import app.image.ParcelFileDescriptorLoader
import passes.PassesAndTickets
import serialization.SerializerLookup
import serializers.ArraySerializer
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.MapEntrySerializer
import serializers.MapSerializer
import serializers.TripleSerializer
import serializers.TypeParamsHelper
import app.poidetails.AppUtils
import shared.PassPerks
import shared.PayContent
import tabrow.CompassTabRow
import tabs.CFTabItem
import timeouts.TimeoutMapper
import topbar.TopNavigationBar
import type.system.FlexibleType
import types.FlexibleTypeWithOrigin
import types.OriginHolder
import types.SimpleType
import types.SimpleTypeWithOrigin
import types.TypeOrigin
import types.TypeWithOrigin
import app.ticket.WalletTab
import app.ticket.WalletViewState
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.regex.Pattern
import java.util.zip.GZIPOutputStream
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

object WalletUtils {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedSettings: ParcelFileDescriptorLoader

    /**
     * Appends a newline after every line, including the last one, so "a\r\nb" becomes "a\nb\n" and
     * an empty stream gives "".
     */
    fun InputStream.readText(): String = buildString {
        this@readText.bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.forEach {
                append(it)
                append('\n')
            }
        }
    }

    /**
     * The use block closes the writer, which closes the GZIP stream (writing its trailer) and the
     * receiver stream, so the receiver cannot be written to again afterwards.
     */
    fun OutputStream.writeText(text: String, compressed: Boolean) {
        val output = if (compressed) {
            GZIPOutputStream(this)
        } else {
            this
        }

        return output.writer(charset = Charsets.UTF_8).use { it.write(text) }
    }

    fun checkIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /**
     * Unlike checkIndex, this accepts index == size, the position just past the end. With size 3,
     * index 3 passes here but fails checkIndex.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are checked before ordering, so which exception is thrown depends on the input.
     * fromIndex -1 gives IndexOutOfBoundsException even when fromIndex > toIndex, while from 5, to
     * 2, size 3 gives IllegalArgumentException.
     */
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Stores name and value as two consecutive entries in one flat list. Only the value is
     * trimmed, and nothing is validated here.
     */
    fun HeaderBuilder.addHeader(name: String, value: String) {
        namesAndValues.apply { add(name); add(value.trim()) }
    }

    /**
     * Reads until read returns -1 and returns the number of bytes copied. It neither flushes nor
     * closes either stream.
     */
    fun InputStream.copyStream(out: OutputStream, bufferSize: Int): Long {
        var total = 0L
        val buffer = ByteArray(bufferSize)
        var read = read(buffer)
        while (read >= 0) {
            out.write(buffer, 0, read)
            total += read
            read = read(buffer)
        }
        return total
    }

    /**
     * Only an OriginHolder carries an enhancement; every other origin yields null.
     */
    fun TypeOrigin.unwrapOrigin(): TypeOrigin? = when (this) {
        is OriginHolder -> enhancement
        else -> null
    }

    /**
     * Reads the system property with a fixed prefix. A missing value, a non-integer value such as
     * "abc", or a SecurityException all fall back to default.
     */
    fun getIntProperty(default: Int, name: String): Int {
        val value = try {
            System.getProperty("io.ktor.utils.io.$name")
        } catch (e: SecurityException) {
            null
        }
        return value?.toIntOrNull() ?: default
    }

    /**
     * Accepts 0 and 1 inclusive. A value such as "1.2" fails the require, and non-numeric text
     * throws NumberFormatException from toFloat.
     */
    fun parseEasingPoint(index: Int, points: Array<String>): Float =
        points[index].toFloat().apply {
            require(!(this < 0f || this > 1f)) {
                "Motion easing control point value must be between 0 and 1; instead got: $this"
            }
        }

    /**
     * Composable because painterResource must run in composition. Any type string not listed,
     * including an empty one, gets the generic reward icon.
     */
    @Composable
    fun loyaltyIcon(type: String): Painter =
        when (type) {
            "LoyaltySUFL" -> painterResource(R.drawable.ic_loyalty_sufl)
            "LoyaltyBOGO" -> painterResource(R.drawable.ic_bogo)
            "LoyaltyBAF" -> painterResource(R.drawable.ic_bring_a_friend)
            "LoyaltyDisc" -> painterResource(R.drawable.ic_save)
            "LoyaltyEvent" -> painterResource(R.drawable.ic_special_event)
            else -> painterResource(R.drawable.ic_loyalty_reward)
        }

    /**
     * Rejects an empty name and any character outside '!'..'~', so spaces and control characters
     * fail. A space is reported as 0x20, with the hex padded to two digits.
     */
    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val ch = name[i]
            require(ch in '\u0021'..'\u007e') {
                "Unexpected char 0x${ch.code.toString(16).padStart(2, '0')} at $i in header name: $name"
            }
        }
    }

    /**
     * An empty value passes, and tab is the only character allowed below space. For names
     * HeaderUtils treats as sensitive, the error message leaves out the value.
     */
    fun checkHeaderValue(value: String, name: String) {
        for (i in value.indices) {
            val ch = value[i]
            require(ch == '\t' || ch in '\u0020'..'\u007e') {
                "Unexpected char 0x${ch.code.toString(16).padStart(2, '0')} at $i in $name value" +
                    (if (HeaderUtils.isSensitive(name)) "" else ": $value")
            }
        }
    }

    /**
     * The origin is first reduced to its enhancement, which is null for anything but an
     * OriginHolder.
     */
    fun TypeWithOrigin.withOrigin(origin: TypeOrigin): TypeWithOrigin =
        replaceOrigin(origin.unwrapOrigin())

    /**
     * True only for text shaped like name(...). For example, "path(M0,0)" matches "path", but
     * "path" alone does not.
     */
    fun String.isFunctionCall(name: String): Boolean =
        this.startsWith("${name}(") && this.endsWith(")")

    /**
     * Known collection, map, pair, triple and array classes get a dedicated serializer that reads
     * argumentSerializers by position, so the list must hold one entry per type parameter. Any
     * other class yields null from the when, and the elvis then hands the class and all argument
     * serializers to SerializerLookup.constructSerializer.
     */
    fun createSerializer(
        kClass: KClass<*>,
        argumentSerializers: ArrayList<KSerializer<Any?>>,
        elementClassifier: () -> KClassifier?,
    ): KSerializer<*>? = when {
        // Collection kinds: 0 = list, 1 = hash set, 2 = linked set
        kClass == Collection::class || kClass == List::class || kClass == MutableList::class || kClass == ArrayList::class ->
            CollectionSerializer(argumentSerializers[0], 0)
        kClass == HashSet::class -> CollectionSerializer(argumentSerializers[0], 1)
        kClass == Set::class || kClass == MutableSet::class || kClass == LinkedHashSet::class ->
            CollectionSerializer(argumentSerializers[0], 2)
        // Map kinds: 0 = hash map, 1 = linked map
        kClass == HashMap::class -> MapSerializer(argumentSerializers[0], argumentSerializers[1], 0)
        kClass == Map::class || kClass == MutableMap::class || kClass == LinkedHashMap::class ->
            MapSerializer(argumentSerializers[0], argumentSerializers[1], 1)
        // Key/value kinds: 0 = map entry, 1 = pair
        kClass == Map.Entry::class -> MapEntrySerializer(argumentSerializers[0], argumentSerializers[1], 0)
        kClass == Pair::class -> MapEntrySerializer(argumentSerializers[0], argumentSerializers[1], 1)
        kClass == Triple::class -> TripleSerializer(argumentSerializers[0], argumentSerializers[1], argumentSerializers[2])
        // The element class comes from the lazily supplied classifier, so it is computed only for
        // array classes.
        kClass.java.isArray -> ArraySerializer(
            elementClassifier.invoke() as KClass<Any>,
            argumentSerializers[0],
        )
        else -> null
    } ?: SerializerLookup.constructSerializer(kClass, *argumentSerializers.toTypedArray())

    @Suppress("SameParameterValue")
    fun Context.getIntAttribute(@AttrRes attrResId: Int, defaultValue: Int): Int {
        // Only a decimal integer attribute is used. An unresolved attribute or any other type,
        // such as a hex integer, returns defaultValue.
        val typedValue = AppUtils.resolveThemeAttr(this, attrResId)
        return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            typedValue.data
        } else defaultValue
    }

    fun Context.resolveMotionEasing(
        attrResId: Int,
        defaultValue: Interpolator,
    ): TimeInterpolator = TypedValue().run {
        // An attribute the theme does not define falls back to defaultValue instead of failing.
        if (!theme.resolveAttribute(attrResId, this, true)) {
            return defaultValue
        }

        // Because references are resolved, an @interpolator resource also arrives here as a
        // string, with resourceId set.
        require(type == TypedValue.TYPE_STRING) {
            "Motion easing theme attribute must be an @interpolator resource for " +
                "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* " +
                "attributes."
        }

        val interpolatorStr = (string as CharSequence?).toString()
        // A string in neither function form is treated as an interpolator resource and loaded by
        // its resourceId.
        if (!interpolatorStr.isFunctionCall("cubic-bezier") && !interpolatorStr.isFunctionCall("path")) {
            return AnimationUtils.loadInterpolator(this@resolveMotionEasing, resourceId)
        }

        when {
            interpolatorStr.isFunctionCall("cubic-bezier") -> {
                // For "cubic-bezier(0.4, 0, 0.2, 1)", the text between the parentheses splits into
                // four parts. Float parsing ignores the spaces, and each value must lie in [0, 1].
                val cubicBezierParams = Pattern.compile(",")
                    .split(interpolatorStr.substring("cubic-bezier(".length, interpolatorStr.length - 1))

                require(cubicBezierParams.size == 4) {
                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${cubicBezierParams.size}"
                }
                PathInterpolatorCompat.create(
                    parseEasingPoint(0, cubicBezierParams),
                    parseEasingPoint(1, cubicBezierParams),
                    parseEasingPoint(2, cubicBezierParams),
                    parseEasingPoint(3, cubicBezierParams),
                )
            }
            interpolatorStr.isFunctionCall("path") -> {
                // Everything inside "path(" and the closing ")" is parsed as SVG path data.
                PathInterpolatorCompat.create(
                    PathParser.createPathFromPathData(interpolatorStr.substring("path(".length, interpolatorStr.length - 1))
                )
            }
            else -> throw IllegalArgumentException("Invalid motion easing type: $interpolatorStr")
        }
    }

    /**
     * SerializerLookup is consulted first, and the builtin map only when it returns null; null
     * means neither knows the class.
     */
    fun serializerFor(kClass: KClass<*>): KSerializer<*>? {
        return SerializerLookup.get(kClass) ?: BuiltinSerializers.serializers[kClass]
    }

    fun typeSerializer(module: SerializersModule, type: KType): KSerializer<Any?>? =
        AppUtils.serializerForType(module, type, false)

    /**
     * Returns serializers in the same order as typeArguments.
     */
    fun typeArgumentSerializers(
        module: SerializersModule,
        typeArguments: List<KType>,
        failOnMissingTypeArgumentSerializer: Boolean,
    ): ArrayList<KSerializer<Any?>>? =
        if (!failOnMissingTypeArgumentSerializer) {
            // In lenient mode, the return null exits the whole function at the first type without
            // a serializer, discarding any serializers already found.
            typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
                typeSerializer(module, type) ?: return null
            }
        } else {
            // In strict mode, a missing serializer is passed to TypeParamsHelper.reportMissing
            // with the type's class.
            typeArguments.mapTo(ArrayList(typeArguments.size)) { type ->
                AppUtils.serializerForType(module, type, true)
                    ?: TypeParamsHelper.reportMissing(TypeParamsHelper.toClass(type))
            }
        }

    suspend fun <T> executeRequest(
        connection: HttpURLConnection,
        request: CallContext,
        block: (HttpURLConnection) -> T,
    ): T {
        try {
            return block(connection)
        } catch (cause: Throwable) {
            // Lets a cancelled call surface its cancellation before the failure is rethrown
            yield()
            // The failure is rethrown after timeout mapping, so callers see the mapped exception
            // rather than the raw one.
            throw cause.mapTimeoutException(request)
        }
    }

    /**
     * Every SocketTimeoutException is mapped. A ConnectException is mapped only when its message
     * contains "timed out", and all other throwables pass through unchanged.
     */
    private fun Throwable.mapTimeoutException(request: CallContext): Throwable =
        when (this) {
            is SocketTimeoutException -> TimeoutMapper.replaceException(request, this)
            is ConnectException -> if (message?.contains("timed out") == true) {
                TimeoutMapper.replaceException(request, this)
            } else this
            else -> this
        }

    /**
     * Never nests one origin wrapper inside another.
     */
    fun TypeWithOrigin.replaceOrigin(origin: TypeOrigin?): TypeWithOrigin {
        val type = this
        return when {
            // A type that already holds an origin recurses on its inner origin, so wrapping again
            // replaces the old origin instead of stacking.
            type is OriginHolder -> type.origin.replaceOrigin(origin)
            // A null origin, or one equal to the type itself, returns the type unchanged.
            origin == null || origin == type -> type
            type is SimpleType -> SimpleTypeWithOrigin(type, origin)
            type is FlexibleType -> FlexibleTypeWithOrigin(type, origin)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
