/*
 * Collects small helpers used across the app: coroutine job checks and cancellation, query-string
 * parsing, tag-gated logging, rewriting of Kotlin type descriptors, polymorphic serializer lookup,
 * Compose colors per BeldaVexType tier, and SQLite table checks. Query parsing starts in
 * parseQuery, which splits the text on '&'. It hands each slice to parseQueryPair, which narrows
 * the slice with trimStart and trimEnd before appending to a ParametersBuilder. The KotlinType
 * replace unwraps flexible types and passes each bound to the SimpleType replace.
 * ensureTableColumns and restrictDatabaseFile both report through a MeasurementLogger and act on
 * an already open SQLiteDatabase.
 */
package app.util

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.JobSupport
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import measurement.MeasurementLogger
import theme.LocalAppColors
import app.tickets2.BeldaVexType
import java.io.File
import java.util.Collections
import java.util.concurrent.CompletionStage
import java.util.function.Function
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.FilteredAnnotations
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import kotlin.reflect.jvm.internal.impl.types.replaceAnnotations

/**
 * Returns a new job with no parent, so cancelling or completing it affects only that job and its
 * children.
 */
fun newJob(): CompletableJob = Job()

/**
 * Appends one pair taken from query[start, end); eq is the index of the first '=' in that slice,
 * or -1 if there is none. Whitespace around the name and the value is trimmed. When decode is set,
 * the third argument to Ktor's decodeURLQueryComponent (plusIsSpace) is false for names and true
 * for values. Example: " a = b " with start 0, eq 3 and end 7 appends a -> "b".
 */
internal fun ParametersBuilder.parseQueryPair(query: String, start: Int, eq: Int, end: Int, decode: Boolean) {
    // With no '=', the whole slice is a name with an empty value list, so "flag" becomes flag ->
    // [].
    if (eq == -1) {
        val nameStart = trimStart(start, end, query)
        val nameEnd = trimEnd(nameStart, end, query)
        // An empty or whitespace-only slice, such as the gap in "&&", adds nothing.
        if (nameEnd <= nameStart) return

        val name = if (decode)
            query.decodeURLQueryComponent(nameStart, nameEnd, false)
        else
            query.substring(nameStart, nameEnd)

        appendAll(name, emptyList())
        return
    }

    val nameStart = trimStart(start, eq, query)
    val nameEnd = trimEnd(nameStart, eq, query)
    // A pair with an empty name, such as "=x", is dropped. An empty value, as in "a=", is kept as
    // an empty string because valueStart and valueEnd both equal end.
    if (nameEnd <= nameStart) return
    val name = if (decode)
        query.decodeURLQueryComponent(nameStart, nameEnd, false)
    else
        query.substring(nameStart, nameEnd)

    val valueStart = trimStart(eq + 1, end, query)
    val valueEnd = trimEnd(valueStart, end, query)
    val value = if (decode)
        query.decodeURLQueryComponent(valueStart, valueEnd, true)
    else
        query.substring(valueStart, valueEnd)

    append(name, value)
}

/**
 * Unwraps the type and throws IllegalStateException when the result is not a SimpleType, for
 * example when it is a flexible type.
 */
internal fun KotlinType.asSimpleType(): SimpleType = unwrap() as? SimpleType ?: error("This is should be simple type: $this")

/**
 * Cancellation is requested first, then the caller suspends until the job completes, so the job's
 * finally blocks have run by the time this returns.
 */
suspend fun Job.cancelAndJoin()
    {
        cancel()
        join()
    }

/**
 * Cancels only the direct children; this call does not cancel the receiver job itself.
 */
fun Job.cancelChildren()
{
    children.forEach { it.cancel() }
}

/**
 * Prefixes the tag with "TRuntime." and formats the message only when DEBUG is loggable for that
 * tag, which skips the formatting cost otherwise. arg fills the format as a single argument.
 */
fun logDebug(tag: String, arg: Any?, format: String)
{
    val logTag = "TRuntime.$tag"
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        Log.d(logTag, String.format(format, arg))
    }
}
/**
 * Uses the same tag prefix; the message and the exception's stack trace are written only when
 * ERROR is loggable for that tag.
 */
fun logError(tag: String, message: String, e: Exception)
{
    val logTag = "TRuntime.$tag"
    if (Log.isLoggable(logTag, Log.ERROR)) {
        Log.e(logTag, message, e)
    }
}


/**
 * Throws the job's cancellation exception when the context holds a job that is no longer active,
 * whether cancelled or completed. A context without a job passes.
 */
@Throws(CancellationException::class)
fun CoroutineContext.ensureJobActive() {
    val job = this[Job]
    if(job?.isActive == false) {
        throw job.getCancellationException()
    }
}

/**
 * Throws IllegalStateException when the context has no Job element.
 */
fun CoroutineContext.requireJob(): Job {
    return get(Job) ?: error("Current context doesn't contain Job in it: $this")
}

/**
 * A context without a job counts as active.
 */
fun CoroutineContext.isJobActive(): Boolean {
    return this[Job]?.isActive ?: true
}
/**
 * Like [CompletionStage.exceptionally], but the recovery function returns a stage that replaces the failed one.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CompletionStage<T>.recoverStage(
    consumer: java.util.function.Function<Throwable, out CompletionStage<T>?>,
): CompletionStage<T> = (thenApply(com.fenravik.api.search.products.e_2(29)) as CompletionStage<CompletionStage<T>>)
    .exceptionally(consumer)
    .thenCompose(Function.identity())

/**
 * Looks up the serializer registered for the runtime class of value. If none is found,
 * throwSubtypeNotRegistered throws, naming the class by its simple name, or by toString when it
 * has none. The return therefore only ever sees a non-null strategy.
 */
internal fun <T : Any> AbstractPolymorphicSerializer<T>.encodePolymorphic(encoder: Encoder, value: T): SerializationStrategy<T> {
    val strategy = findPolymorphicSerializerOrNull(encoder, value)
    if (strategy == null) {
        val subClass = value::class
        throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
    }
    return strategy
}


/**
 * Reads the theme colors from the composition and maps each tier to a brush; PRESTIGE_PLUS reuses
 * the PRESTIGE brush. The when has no else branch, so a tier added later must be mapped here
 * before this compiles.
 */
@Composable
fun BeldaVexType.tierBrush(): Brush {
    val appColors = LocalAppColors.current
    return when (this) {
        BeldaVexType.PLATINUM -> appColors.platinumBrush()
        BeldaVexType.GOLD -> appColors.goldBrush()
        BeldaVexType.PRESTIGE -> appColors.prestigeBrush()
        BeldaVexType.SILVER -> appColors.silverBrush()
        BeldaVexType.REGULAR -> appColors.regularBrush()
        BeldaVexType.PRE_K -> appColors.preKBrush()
        BeldaVexType.HAUNT -> appColors.hauntBrush()
        BeldaVexType.PRESTIGE_PLUS -> appColors.prestigeBrush()
        BeldaVexType.TOAL -> appColors.toalBrush()
        BeldaVexType.JUNIOR -> appColors.juniorBrush()
    }
}
/**
 * SILVER takes the theme's silver text color; GOLD, TOAL, PRE_K and REGULAR use black; every other
 * tier uses white.
 */
@Composable
fun BeldaVexType.tierColorValue(): Color {
    return when (this) {
        BeldaVexType.SILVER -> {
            val appColors = LocalAppColors.current
            appColors.silverTextColor()
        }
        BeldaVexType.GOLD -> Color.Black
        BeldaVexType.TOAL -> Color.Black
        BeldaVexType.PRE_K -> Color.Black
        BeldaVexType.REGULAR -> Color.Black
        else -> Color.White

    }
}

/**
 * JobSupport takes the node directly; any other job gets the node's invoke as its handler.
 */
fun Job.invokeOnCompletionSafe(
    invokeImmediately: Boolean,
    handler: JobNode
): DisposableHandle {
     // For other jobs, handler.onCancelling is passed as the onCancelling flag, so a node that
     // asks for it is called when cancellation starts rather than at final completion.
     return when (this) {
         is JobSupport -> invokeOnCompletionInternal(invokeImmediately, handler)
         else -> invokeOnCompletion(handler.onCancelling, invokeImmediately, handler::invoke)
     }

}

/**
 * Last element of the progression from [start] towards [end] with the given [step].
 */
inline fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {

    // Example: start 1, end 10, step 3 gives 10 - (1 - 1).mod(3) = 10, for the sequence 1, 4, 7,
    // 10. With end 9 it gives 9 - (0 - 1).mod(3) = 9 - 2 = 7. Using mod keeps the intermediate
    // values non-negative even for negative bounds.
    step > 0 -> {
        if (start >= end) end else
            end - (end.mod(step) - start.mod(step)).mod(step)
    }
    // Example: start 10, end 2, step -3 gives 2 + (1 - 2).mod(3) = 2 + 2 = 4, for the sequence 10,
    // 7, 4.
    step < 0 -> {
        if (start <= end) end else
            end + (start.mod(-step) - end.mod(-step)).mod(-step)
    }
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Parses a query string without percent-decoding; at most 1000 parameters are read.
 */
fun parseQuery(query: String): Parameters {
    // An empty query returns Parameters.Empty without creating a builder.
    if (query.lastIndex < 0) return Parameters.Empty
    val builder = ParametersBuilder()
    var count = 0
    var nameIndex = 0
    // Only the first '=' of the current pair is recorded, so "a=b=c" gives a -> "b=c".
    var equalIndex = -1
    for (index in 0..query.lastIndex) {
        // Once 1000 slices have been split off at '&', scanning stops and the rest of the text is
        // ignored.
        if (count == 1000) break
        when (query[index]) {
            '&' -> {
                builder.parseQueryPair(query, nameIndex, equalIndex, index, false)
                nameIndex = index + 1
                count++
                equalIndex = -1
            }
            '=' -> if (equalIndex == -1) equalIndex = index
        }
    }
    // The text after the last '&' is the final pair, and it is skipped only when the limit was
    // reached. A trailing '&' leaves an empty slice, which parseQueryPair drops.
    if (count != 1000) {
        builder.parseQueryPair(query, nameIndex, equalIndex, query.length, false)
    }
    return builder.build()
}

/**
 * A single element is held as itself; more than one are held in an ArrayList.
 */
@Suppress("UNCHECKED_CAST")
fun addToInlineList(holder: Any?, element: Any?): Any? = when (holder) {
    null -> element
    is ArrayList<*> -> {
        (holder as ArrayList<Any?>).add(element)
        holder
    }
    else -> {
        val list = ArrayList<Any?>(4)
        list.add(holder)
        list.add(element)
        list
    }
}

/**
 * Returns the receiver itself when there are no new arguments and the attributes are the same
 * instance. With no new arguments, only the attributes are replaced. An ErrorType is rebuilt
 * through its own constructor, keeping its scope, kind and format parameters; every other type is
 * built through KotlinTypeFactory.
 */
fun SimpleType.replace(
    newArguments: List<TypeProjection> = arguments,
    newAttributes: TypeAttributes = attributes,
): SimpleType {
    if (newArguments.isEmpty() && newAttributes === attributes) return this
    if (newArguments.isEmpty()) return replaceAttributes(newAttributes)
    if (this is ErrorType) {
        return ErrorType(constructor, memberScope, kind, newArguments, isMarkedNullable, *formatParams)
    }
    return KotlinTypeFactory.simpleType(newAttributes, constructor, newArguments, isMarkedNullable)
}

/**
 * Returns the receiver when the arguments are empty or the same list and the annotations are the
 * same instance. An empty FilteredAnnotations is turned into Annotations.EMPTY before being folded
 * into the attributes. For a flexible type, each bound is rewritten; the upper bound uses
 * newArgumentsForUpperBound, which defaults to newArguments.
 */
fun KotlinType.replace(
    newArguments: List<TypeProjection> = arguments,
    newAnnotations: Annotations = annotations,
    newArgumentsForUpperBound: List<TypeProjection> = newArguments,
): KotlinType {
    if ((newArguments.isEmpty() || newArguments === arguments) && newAnnotations === annotations) return this
    val newAttributes = attributes.replaceAnnotations(
        if (newAnnotations is FilteredAnnotations && newAnnotations.isEmpty()) Annotations.EMPTY else newAnnotations
    )
    return when (val unwrapped = unwrap()) {
        is FlexibleType -> KotlinTypeFactory.flexibleType(
            unwrapped.lowerBound.replace(newArguments, newAttributes),
            unwrapped.upperBound.replace(newArgumentsForUpperBound, newAttributes),
        )
        is SimpleType -> unwrapped.replace(newArguments, newAttributes)
    }
}

/**
 * Steps back over trailing whitespace and returns the exclusive end, never going below start; for
 * example, "ab  " with start 0 and end 4 gives 2.
 */
fun trimEnd(start: Int, end: Int, text: CharSequence): Int {
    var index = end
    while (index > start && text[index - 1].isWhitespace()) index--
    return index
}

/**
 * Returns the first non-whitespace index in [start, end), or end when that range is all
 * whitespace.
 */
fun trimStart(start: Int, end: Int, text: CharSequence): Int {
    var index = start
    while (index < end && text[index].isWhitespace()) index++
    return index
}

/**
 * Creates the table when it is missing, checks its required columns and adds the optional ones,
 * given as pairs of column name and the SQL that adds it.
 */
fun ensureTableColumns(
    logger: MeasurementLogger,
    database: SQLiteDatabase,
    table: String,
    createSql: String,
    columns: String,
    columnUpgrades: Array<String>?,
) {
    val warningLog = logger.warningLog
    var tableExists = false
    var cursor: Cursor? = null
    try {
        // Looks in SQLITE_MASTER for an entry named after the table. If this query fails, the
        // error is logged and the table is treated as missing, so createSql runs next.
        cursor = database.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(table), null, null, null)
        tableExists = cursor.moveToFirst()
    } catch (e: SQLiteException) {
        warningLog.log(table, e, "Error querying for table")
    } finally {
        cursor?.close()
    }
    if (!tableExists) {
        database.execSQL(createSql)
    }
    try {
        val columnNames = HashSet<String>()
        // LIMIT 0 returns no rows, but the cursor still exposes the table's column names.
        val columnCursor = database.rawQuery("SELECT * FROM $table LIMIT 0", null)
        try {
            Collections.addAll(columnNames, *columnCursor.columnNames)
        } finally {
            columnCursor.close()
        }
        // columns is split on bare commas with no trimming, so names must match exactly. Each
        // required column is removed from the set, and a missing one throws.
        for (column in Pattern.compile(",").split(columns)) {
            if (!columnNames.remove(column)) {
                throw SQLiteException("Table $table is missing required column: $column")
            }
        }
        if (columnUpgrades != null) {
            var i = 0
            // columnUpgrades holds pairs: a column name at an even index, followed by the SQL that
            // runs when that column is absent.
            while (i < columnUpgrades.size) {
                if (!columnNames.remove(columnUpgrades[i])) {
                    database.execSQL(columnUpgrades[i + 1])
                }
                i += 2
            }
        }
        // Columns that appear in neither list are only logged as extra; they are left in the
        // table.
        if (columnNames.isNotEmpty()) {
            warningLog.log(table, TextUtils.join(", ", columnNames), "Table has extra columns. table, columns")
        }
    } catch (e: SQLiteException) {
        // Any SQLite failure during the check, including a missing required column, is logged here
        // and rethrown to the caller.
        logger.errorLog.log(table, "Failed to verify columns on table that was just created")
        throw e
    }
}

/**
 * Limits read and write access of the database file to its owner.
 */
fun restrictDatabaseFile(logger: MeasurementLogger, database: SQLiteDatabase) {
    // First clears read and write permission for everyone, then grants both to the owner only.
    // Each step that File reports as failed is logged as a warning, and the remaining steps still
    // run.
    val path = database.path
    val sdkVersion = com.google.android.gms.internal.measurement.c0_2.d
    val file = File(path)
    val readableOff = file.setReadable(false, false)
    val warningLog = logger.warningLog
    if (!readableOff) {
        warningLog.log("Failed to turn off database read permission")
    }
    if (!file.setWritable(false, false)) {
        warningLog.log("Failed to turn off database write permission")
    }
    if (!file.setReadable(true, true)) {
        warningLog.log("Failed to turn on database read permission for owner")
    }
    if (!file.setWritable(true, true)) {
        warningLog.log("Failed to turn on database write permission for owner")
    }
}
