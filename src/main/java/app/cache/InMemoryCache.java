/*
 * Records, per key, the local date and time of the latest put call, taken from the current UTC
 * instant and converted to the system default time zone, in a ConcurrentHashMap. Both put and get
 * log and swallow exceptions instead of throwing.
 */
package app.cache;

import java.time.Clock;
import java.time.Instant;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import logging.Logger;

public final class InMemoryCache implements Cache {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    @Override // app.cache.Cache
    public final Flow observe() {
        return FlowKt.flow(new InMemoryObserveBlock(2, null));
    }

    @Override // app.cache.Cache
    public final void put(String key) {
        try {
            ConcurrentHashMap stateMap = this.entries;
            Instant instant = Clock.systemUTC().instant();
            Intrinsics.checkNotNullExpressionValue(instant, "instant(...)");
            kotlinx.datetime.Instant moment = ConvertersKt.toKotlinInstant(instant);
            // A repeated key overwrites the earlier timestamp; a null key makes ConcurrentHashMap
            // throw, and the catch logs it.
            stateMap.put(key, TimeZoneKt.toLocalDateTime(moment, TimeZone.Companion.currentSystemDefault()));
        } catch (Exception e) {
            Logger.INSTANCE.error(e);
        }
    }

    @Override // app.cache.Cache
    public final Object get(String key) {
        LocalDateTime dateTime = null;
        try {
            // An absent key returns null directly; a null key throws inside get, is logged, and
            // leaves dateTime null.
            dateTime = (LocalDateTime) this.entries.get(key);
        } catch (Exception e) {
            Logger.INSTANCE.error(e);
        }
        return dateTime;
    }
}
