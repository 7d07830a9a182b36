/*
 * Bundles many small callbacks into one class: each instance stores an integer kind and two
 * untyped operands, first and second, and casts them to whatever the invoked interface method
 * expects. Methods with several behaviours use kind to choose a branch, and the rest ignore it.
 * The behaviours include parsing remote-data HTTP responses, deleting uploaded events and
 * recording dropped ones, task continuations that record config-fetch status or run the realtime
 * connection, and dispatch to update-action builder helpers. No state is kept beyond the three
 * constructor values, so the caller must pair kind and operand types with the interface the
 * instance will be called through, or a cast fails with ClassCastException.
 */
package com.fenravik.api.client

import android.util.Log
import com.fenravik.api.models.Versioned
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.urbanairship.json.JsonException
import deferred.DeferredHandler
import deferred.DeferredProvider
import dispatch.RequestDeduplicator
import dispatch.TaggedRunnable
import handlers.ResponseHandler
import http.ResponseParser
import io.vrap.rmf.base.client.utils.json.JsonUtils
import json.JsonList
import json.JsonMap
import json.JsonValue
import metrics.DropReason
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.TriConsumer
import org.apache.commons.lang3.function.TriFunction
import persistence.EventStore
import remoteconfig.FetchHandler
import remoteconfig.MetadataClient
import remoteconfig.RealtimeHttpClient
import remotedata.RemoteDataInfo
import remotedata.RemoteDataPayload
import remotedata.RemoteDataResult
import responses.Response
import sync.CriticalSection
import taskutil.TaskResults
import tasks.Continuation
import tasks.Task
import upload.DroppedEventRecord
import upload.Uploader
import util.TimestampParser
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.function.Function
import java.util.function.Supplier
import java.util.function.UnaryOperator
import kotlin.reflect.KClass

/**
 * The three fields are never reassigned, so an instance always performs the same action. Kind
 * numbers overlap across methods (0 means one thing in getAsBoolean and another in with), so a
 * kind only has meaning together with the method invoked.
 */
class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : WithUpdateActionBuilder, CriticalSection, DeferredHandler, Continuation, ResponseParser, ResponseHandler, JsonUtils.SupplierThrowingIOException, IOSupplier<Any>, Functions.FailableSupplier<Any, Throwable>, Functions.FailableRunnable<Throwable>, FailableBooleanSupplier<Throwable>, TriConsumer<Any?, Any?, Any?>, TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Casts both fields to TriConsumer and passes them, with the three arguments, to
     * TriConsumer.d.
     */
    override fun accept(arg1: Any?, arg2: Any?, arg3: Any?) {
        TriConsumer.d(first as TriConsumer<Any?, Any?, Any?>, second as TriConsumer<Any?, Any?, Any?>, arg1, arg2, arg3)
    }

    /**
     * first is the TriFunction and second a Function, both handed with the three arguments to
     * TriFunction.a.
     */
    override fun apply(arg1: Any?, arg2: Any?, arg3: Any?): Any? =
        TriFunction.a(first as TriFunction<Any?, Any?, Any?, Any?>, second as Function<Any?, Any?>, arg1, arg2, arg3)

    /**
     * The response is not handled on the calling thread: second's handler and the response are
     * wrapped in a TaggedRunnable with kind 14 and queued on the Executor in first. Null is
     * returned at once, so the handler's result never reaches this caller.
     */
    override fun onResponse(response: Response): Any? {
        (first as Executor).execute(TaggedRunnable(14, second as ResponseHandler, response))
        return null
    }

    /**
     * first's handler runs before second's on the same provider; if the first throws, the second
     * is never called.
     */
    override fun handle(channel: DeferredProvider) {
        (first as DeferredHandler).handle(channel)
        (second as DeferredHandler).handle(channel)
    }

    /**
     * Only status 200 produces a RemoteDataResult; any other status returns null without parsing
     * the body.
     */
    override fun parseResponse(statusCode: Int, body: String, headers: LinkedHashMap<String, String>): Any? {
        // first turns the raw Last-Modified header, which is null when the header is absent, into
        // the RemoteDataInfo used for the result and for each payload.
        val remoteDataInfoFactory = first as (String?) -> RemoteDataInfo

        return if(statusCode == HttpURLConnection.HTTP_OK) {
            val lastModified = remoteDataInfoFactory(headers["Last-Modified"])
            // Each element of the payloads list is read as a map. Converting to a Set at the end
            // drops payloads that compare equal.
            val events: Set<RemoteDataPayload> = JsonValue.parseString(body).optMap().opt("payloads").optList().map { event ->
                val fields = event.requireMap()

                // type and timestamp are required; a missing one aborts the whole parse with
                // JsonException instead of skipping only that payload.
                val eventName = (fields.get("type")
                    ?: throw JsonException("Missing required field: 'type'")).getString()
                val timestamp = (fields.get("timestamp")
                    ?: throw JsonException("Missing required field: 'timestamp'")).getString()
                // Any parser failure is rethrown as JsonException carrying the raw timestamp text,
                // so callers see one exception type for bad payloads.
                val timeStampMilliseconds = try {
                    TimestampParser.parse(timestamp)
                } catch (e: Exception) {
                    throw JsonException("Invalid timestamp $timestamp", e);
                }
                // data is optional; when present it is read as a map, and when absent the payload
                // gets JsonMap.EMPTY_MAP.
                val eventData = fields.get("data")
                    ?.let { eventData ->
                        val klass: KClass<*> = JsonMap::class
                        // klass is fixed to JsonMap::class, so the value comes from optMap() and
                        // is then cast to JsonMap.
                        when(klass) {
                            String::class -> eventData.getString()
                            Boolean::class -> eventData.getBoolean(false)
                            Long::class -> eventData.getLong(0L)
                            ULong::class -> eventData.getLong(0L).toULong()
                            Double::class -> eventData.getDouble(0.0)
                            Float::class -> eventData.getFloat(0f)
                            Int::class -> eventData.getInt(0)
                            UInt::class -> eventData.getInt(0).toUInt()
                            JsonList::class -> eventData.optList()
                            JsonMap::class -> eventData.optMap()
                            JsonValue::class -> eventData
                            else -> throw JsonException("Invalid type '${JsonMap::class.java.simpleName}' for field 'data'")
                        } as JsonMap
                    }
                RemoteDataPayload(
                    eventName,
                    timeStampMilliseconds,
                    eventData ?: JsonMap.EMPTY_MAP,
                    lastModified
                )
            }.toSet()

            // The same lastModified value is stored on the result and on every payload inside it.
            RemoteDataResult(
                lastModified,
                events
            )
        } else null
    }


    /**
     * Kind 12 deletes stored events by id; every other kind records dropped-event counts. Both
     * paths return null.
     */
    override fun execute(): Any? {
        return when(kind) {
            12 -> {
                val client = first as Uploader
                val keys = second as Iterable<*>
                val store = client.eventStore as EventStore
                // An empty key collection issues no statement at all.
                if (keys.iterator().hasNext()) {
                    val query =
                        "DELETE FROM events WHERE _id in " + EventStore.toIdList(keys)
                    // use closes the compiled statement even if execute throws.
                    store.getDb().compileStatement(query).use { it.execute() }
                }
                null
            }
            else -> {
                val client = first as Uploader
                val droppedCounts = second as Map<String, Int>
                // Each entry becomes one DroppedEventRecord, with its count widened to Long and
                // the invalid-payload reason. For example, a map of "a" to 3 records a single
                // entry with count 3 for key "a".
                droppedCounts.forEach { (key, count) ->
                    (client.metricsCounter as EventStore).recordDroppedEvent(
                        DroppedEventRecord(key, count.toLong(), DropReason.INVALID_PAYLOD)
                    )
                }
                null
            }
        }
    }


    /**
     * kind picks which static helper receives first and second. Kinds 21 to 27 go to JsonUtils or
     * IOFunction helpers, and any other kind falls back to Functions.m with second passed uncast.
     */
    override fun get(): Any? {
        return when(kind) {
            26 -> IOFunction.c(first as IOFunction<Any?, Any?>, second as Supplier<Any?>)
            24 -> JsonUtils.g(first as InputStream, second as TypeReference<*>)
            25 -> JsonUtils.j(first as TypeReference<*>, second as JsonNode)
            22 -> JsonUtils.c(first as ByteArray, second as Class<*>)
            21 -> JsonUtils.e(first as InputStream, second as Class<*>)
            23 -> JsonUtils.m(first as String, second as JavaType)
            27 -> IOFunction.i(first as IOFunction<Any?, Any?>, second as IOSupplier<Any?>)
            else -> Functions.m(first as Functions.FailableFunction<Any?, Any?, Throwable>, second)
        }
    }

    /**
     * Kind 0 tests second with the Functions predicate helper; every other kind uses Failable.q.
     */
    override fun getAsBoolean(): Boolean =
        when(kind) {
            0 -> Functions.e(first as Functions.FailablePredicate<Any?, Throwable>, second)
            else -> Failable.q(first as FailablePredicate<Any?, Throwable>, second)
        }

    /**
     * Kind 16 records the fetch outcome, 17 chains a fetch, 15 clears a pending request, and any
     * other kind drives the realtime connection.
     */
    override fun then(task: Task): Any? {
        return when(kind) {
            16 -> {
                val cacheClient = first as FetchHandler
                val now = second as Date
                // On success the code writes status -1 and the fetch time taken from second. On
                // failure it writes 2 for a throttled fetch and 1 for anything else. Each write
                // holds metadata.lock. A failed task with a null exception writes nothing, and the
                // task is returned unchanged in every case.
                if (task.isSuccessful) {
                    val metadata = cacheClient.metadataClient
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", now.time).apply()
                    }
                } else {
                    task.exception?.let { error ->
                        if (error is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = cacheClient.metadataClient
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = cacheClient.metadataClient
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                task
            }
            17 -> {
                val cacheClient = first as FetchHandler
                val customSignals = second as Map<String, String?>
                // Passes 0L together with the previous task and the custom signals from second,
                // and returns whatever fetchIfCacheExpired returns.
                cacheClient.fetchIfCacheExpired(0L, task, customSignals)
            }
            15 -> {
                val cacheClient = first as RequestDeduplicator
                val storeName = second as String

                // pendingRequests is guarded by the deduplicator's own monitor. The entry is
                // removed whatever the task's outcome, and the task is returned unchanged.
                synchronized(cacheClient) {
                    cacheClient.pendingRequests.remove(storeName)
                }
                task
            }
            else -> {
                val cacheClient = first as RealtimeHttpClient
                val newConfigs = second as Task
                // Both streams and responseCode start as null, so finally can tell a failure
                // before any response (a null code) from an HTTP error status.
                var inputStream: InputStream? = null;
                var inputStream2: InputStream? = null;
                var responseCode: Int? = null;
                try {
                    // A failed connection task is turned into an IOException so that it takes the
                    // same catch path as stream errors.
                    if (!newConfigs.isSuccessful) {
                        throw IOException(newConfigs.exception)
                    }
                    cacheClient.httpConnection = newConfigs.result as HttpURLConnection
                    responseCode = cacheClient.httpConnection.getResponseCode()
                    inputStream = cacheClient.httpConnection.getInputStream()
                    inputStream2 = cacheClient.httpConnection.getErrorStream()
                    // On 200 the retry budget is reset to 8 and the backoff cleared before
                    // notifications are processed.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        synchronized(cacheClient) {
                            cacheClient.retriesRemaining = 8
                        }
                        cacheClient.metadataClient.setRealtimeBackoff(
                            MetadataClient.NO_BACKOFF_TIME,
                            0
                        )

                        // The connection has been established successfully. Process the stream!
                        cacheClient.autoFetch = cacheClient.startAutoFetch(cacheClient.httpConnection)
                        cacheClient.autoFetch.listenForNotifications()
                    }
                } catch (e: IOException) {
                    // In the foreground a failure is only logged and then handled in finally; in
                    // the background the retry budget is reset to 8 instead.
                    if (!cacheClient.isInBackground) {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        );
                    } else {
                        synchronized(cacheClient) {
                            cacheClient.retriesRemaining = 8
                        }
                    }
                } finally {
                    cacheClient.closeStreams(inputStream, inputStream2)
                    synchronized(cacheClient) {
                        cacheClient.isConnectionRunning = false
                    }
                    // A retry happens only in the foreground, and only when there was no response
                    // or the status is retryable. Example: a foreground failure with a null code
                    // updates backoff and retries. In the background a 403 is not retried and,
                    // being non-200, propagates an error read from the error stream.
                    val shouldRetry = !cacheClient.isInBackground &&
                        (responseCode == null || RealtimeHttpClient.isRetryableStatus(responseCode))
                    if (shouldRetry) {
                        cacheClient.updateBackoffMetadata(Date(System.currentTimeMillis()));
                    }
                    // Every case that does not propagate an error ends in retryConnection,
                    // including a 200 whose processing has finished and background failures.
                    if (!shouldRetry && responseCode != null && responseCode != HttpURLConnection.HTTP_OK) {
                        val defaultMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        // For 403 the server's own message is read from the error stream; other
                        // codes use the formatted text with the status.
                        val errorMessage = if (responseCode == HttpURLConnection.HTTP_FORBIDDEN)
                            RealtimeHttpClient.parseErrorMessage(cacheClient.httpConnection.getErrorStream())
                        else defaultMessage
                        val exception = FirebaseRemoteConfigServerException(responseCode, errorMessage, 0);
                        cacheClient.propagateError(exception)
                    } else {
                        cacheClient.retryConnection()
                    }
                }
                // Both fields are cleared only after finally, which may still use httpConnection
                // to read the 403 error stream.
                cacheClient.httpConnection = null;
                cacheClient.autoFetch = null;

                // Always completes with a null result; errors reach listeners through
                // propagateError, not through the returned task.
                TaskResults.forResult(null)
            }
        }
    }


    /**
     * Applies the consumer in first to second through Functions.a.
     */
    override fun run() {
        (first as Functions.FailableConsumer<Any?, Throwable>).let { Functions.a(it, second) }
    }

    /**
     * Kinds 0 through 10 each map to one builder mixin, and any other kind maps to the zones
     * mixin. Each call passes first as the mixin, second as the versioned resource, and the
     * operator.
     */
    override fun <T : Any?> with(operator: UnaryOperator<T>): Any {
        return when(kind) {
            0 -> ByProjectKeyQuotesRequestBuilderMixin.a(first as ByProjectKeyQuotesRequestBuilderMixin, second as Versioned<*>, operator)
            1 -> ByProjectKeyReviewsRequestBuilderMixin.a(first as ByProjectKeyReviewsRequestBuilderMixin, second as Versioned<*>, operator)
            2 -> ByProjectKeyShippingMethodsRequestBuilderMixin.b(first as ByProjectKeyShippingMethodsRequestBuilderMixin, second as Versioned<*>, operator)
            3 -> ByProjectKeyShoppingListsRequestBuilderMixin.c(first as ByProjectKeyShoppingListsRequestBuilderMixin, second as Versioned<*>, operator)
            4 -> ByProjectKeyStagedQuotesRequestBuilderMixin.a(first as ByProjectKeyStagedQuotesRequestBuilderMixin, second as Versioned<*>, operator)
            5 -> ByProjectKeyStandalonePricesRequestBuilderMixin.b(first as ByProjectKeyStandalonePricesRequestBuilderMixin, second as Versioned<*>, operator)
            6 -> ByProjectKeyStatesRequestBuilderMixin.c(first as ByProjectKeyStatesRequestBuilderMixin, second as Versioned<*>, operator)
            7 -> ByProjectKeyStoresRequestBuilderMixin.a(first as ByProjectKeyStoresRequestBuilderMixin, second as Versioned<*>, operator)
            8 -> ByProjectKeySubscriptionsRequestBuilderMixin.a(first as ByProjectKeySubscriptionsRequestBuilderMixin, second as Versioned<*>, operator)
            9 -> ByProjectKeyTaxCategoriesRequestBuilderMixin.b(first as ByProjectKeyTaxCategoriesRequestBuilderMixin, second as Versioned<*>, operator)
            10 -> ByProjectKeyTypesRequestBuilderMixin.a(first as ByProjectKeyTypesRequestBuilderMixin, second as Versioned<*>, operator)
            else -> ByProjectKeyZonesRequestBuilderMixin.c(first as ByProjectKeyZonesRequestBuilderMixin, second as Versioned<*>, operator)
        }
    }

}
