/*
 * Wraps an upstream flow and, when collected, collects that upstream through one of four mapping
 * collectors chosen by classId, giving each the downstream collector and the two stored arguments.
 * If the upstream collect suspends, its result is passed back; otherwise Unit is returned.
 */
package app.operatinghours;

import collectors.MappingCollector;

import keyedsource.KeyedSource;

import listsource.ListSource;

import tickets.TicketFlowCollector;
import app.repository.flow.TicketRepository;

import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    // Selects which of the merged mappings this flow performs
    public final int classId;
    public final Flow upstream;
    /**
     * Its type depends on classId: an OperatingHoursRepository for 0, a TicketRepository for 1, a
     * KeyedSource for 2 and a ListSource otherwise. A mismatched type fails with
     * ClassCastException when collect runs.
     */
    public final Object first;
    /**
     * Second collector argument: a LocalDate for 0, a String for 1 and 2, and a List otherwise.
     */
    public final Object second;

    public FlowMapper(Flow upstream, Object first, Object second, int classId) {
        this.classId = classId;
        this.upstream = upstream;
        this.first = first;
        this.second = second;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Object collect = this.upstream.collect(new HoursMappingCollector(collector, (OperatingHoursRepository) this.first, (LocalDate) this.second), continuation);
                // Passing COROUTINE_SUSPENDED back lets the caller suspend; any other result means
                // the upstream has finished.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new TicketFlowCollector(collector, (TicketRepository) this.first, (String) this.second), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new MappingCollector(collector, (KeyedSource) this.first, (String) this.second, 6), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            // Any classId other than 0, 1 or 2 lands here, for example 5 or -1.
            default:
                Object collect4 = this.upstream.collect(new MappingCollector(collector, (ListSource) this.first, (List) this.second, 7), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
        }
    }
}
