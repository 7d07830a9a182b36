/*
 * A suspend lambda for a preferences edit that stores a fixed park id under the PARK_ID string key
 * of the MutablePreferences it receives.
 */
package app.park;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ParkIdCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object editor;
    public final String parkId;

    public ParkIdCollector(String parkId, Continuation completion) {
        super(2, completion);
        this.parkId = parkId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before any write if the resume value is a failure.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.editor).set(ParkDataStore.parkIdKey, this.parkId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call builds a fresh instance with the same parkId, so each edit gets its own editor
        // field.
        ParkIdCollector collector = new ParkIdCollector(this.parkId, completion);
        collector.editor = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the whole body at once and returns Unit; a p1 that is not MutablePreferences makes
        // the cast throw.
        ParkIdCollector collector = (ParkIdCollector) this.create((MutablePreferences) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
