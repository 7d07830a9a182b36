package app.cache;

import app.poidetails.CoroutineUtils;

import datetimes.DateTime;
import datetimes.Moment;
import datetimes.Zone;
import datetimes.Zones;

import flowbuilders.BlockFlow;

import flows.DataFlow;

import java.time.Clock;
import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import statemaps.StateMap;

/**
 * Keeps, for each key, the local date-time when put was last called for it.
 */
public final class InMemoryCache implements Cache {
    public final StateMap entries = new StateMap();

    @Override // app.cache.Cache
    public final DataFlow observe() {
        return new BlockFlow(new InMemoryObserveBlock(2, null));
    }

    @Override // app.cache.Cache
    public final void put(String key) {
        try {
            StateMap stateMap = this.entries;
            Moment.Companion.getClass();
            Instant instant = Clock.systemUTC().instant();
            Intrinsics.checkNotNullExpressionValue(instant, "instant(...)");
            Moment moment = new Moment(instant);
            Zone.Companion.getClass();
            stateMap.put(key, CoroutineUtils.toDateTime(moment, Zones.systemDefault()));
        } catch (Exception e) {
            Logger.DEFAULT.error(e);
        }
    }

    @Override // app.cache.Cache
    public final Object get(String key) {
        DateTime dateTime = null;
        try {
            dateTime = (DateTime) this.entries.get(key);
        } catch (Exception e) {
            Logger.DEFAULT.error(e);
        }
        return dateTime;
    }
}
