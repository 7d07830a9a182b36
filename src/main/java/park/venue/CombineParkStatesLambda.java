/*
 * Joins a list of Poi with lists of PoiWaitTime and ZoneRule by matching fimsId, giving one
 * PoiWithWaitTime per Poi that also carries the current SignatureEventState. It serves as the
 * five-argument transform of a flow combine. invoke copies the four latest values and the
 * continuation into a new instance and runs invokeSuspend at once; that step never suspends and
 * returns the joined list.
 */
package park.venue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function5;

import app.events.SignatureEventState;

import app.poi2.Poi;

import app.poi2.PoiWaitTime;

import app.poi2.PoiWithWaitTime;

import venue.status.ZoneRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CombineParkStatesLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Set only by invoke on the new instance, never on the template passed to combine, so each
     * combination works on its own copy of the inputs.
     */
    public SignatureEventState filter;
    public List parks;
    public List statuses;
    public List venues;

    public CombineParkStatesLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Arguments are cast by position, so the caller must pass the Poi list, the wait times,
        // the zone rules and the filter in that order. A wrong order fails with ClassCastException
        // here or when the elements are read.
        List parks = (List) obj;
        List venues = (List) obj2;
        List statuses = (List) obj3;
        SignatureEventState parkFilter = (SignatureEventState) obj4;
        Continuation continuation = (Continuation) obj5;
        CombineParkStatesLambda combineParkStatesLambda = new CombineParkStatesLambda(5, continuation);
        combineParkStatesLambda.parks = parks;
        combineParkStatesLambda.venues = venues;
        combineParkStatesLambda.statuses = statuses;
        combineParkStatesLambda.filter = parkFilter;
        return combineParkStatesLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        List<Poi> parks = this.parks;
        List<PoiWaitTime> venues = this.venues;
        List<ZoneRule> statuses = this.statuses;
        SignatureEventState parkFilter = this.filter;
        Iterable<Poi> iterable = parks;
        // Sized to the parks list and filled in its order, so the result has one entry per Poi; an
        // empty parks list gives an empty result.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Poi poi : iterable) {
            // Linear search for the first wait time whose fimsId equals the Poi's, giving null if
            // none matches. For Poi A and B with wait times only for B, A gets a null wait time.
            // areEqual is null-safe, so a null fimsId matches a null fimsId.
            Iterator it = venues.iterator();
            Object next = null;
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(poi.fimsId, ((PoiWaitTime) next).fimsId)) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            PoiWaitTime poiWaitTime = (PoiWaitTime) next;
            // Same search over the zone rules; when none matches, a null status is passed on.
            Iterator it2 = statuses.iterator();
            Object next2 = null;
            while (true) {
                if (it2.hasNext()) {
                    next2 = it2.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(poi.fimsId, ((ZoneRule) next2).fimsId)) {
                        break;
                    }
                } else {
                    next2 = null;
                    break;
                }
            }
            ZoneRule zoneRule = (ZoneRule) next2;
            arrayList.add(new PoiWithWaitTime(poi, poiWaitTime, null, zoneRule != null ? zoneRule.status : null, parkFilter, 4));
        }
        return arrayList;
    }
}
