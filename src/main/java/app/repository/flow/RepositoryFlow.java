/*
 * Collects a source flow through a collector picked by kind and forwards items to the caller's
 * collector. kind 0 wraps the downstream collector in a RepositoryCollector, any other kind in a
 * SwitchingFlowCollector, each given the repository.
 */
package app.repository.flow;

import app.flow2.SwitchingFlowCollector;
import app.source.SourceFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Wraps the source flow with a collector chosen by kind.
public final class RepositoryFlow implements Flow {
    public final Flow flow;
    public final TicketRepository repository;
    public final int kind;

    public RepositoryFlow(SourceFlow flow, TicketRepository repository, int i) {
        this.kind = i;
        this.flow = flow;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result;
        Unit unit = Unit.INSTANCE;

        // Only 0 is a distinct case; every other kind, negative ones included, goes to the default
        // branch.
        switch (this.kind) {
            case 0:
                Object collectResult = this.flow.collect(new RepositoryCollector(flowCollector, this.repository), continuation);
                result = collectResult;
                // A suspended collect returns COROUTINE_SUSPENDED, which must be passed up so the
                // caller suspends too; any other result means collection finished, and Unit is
                // returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                // The 5 is passed through unchanged as SwitchingFlowCollector's first argument.
                Object collectResult2 = this.flow.collect(new SwitchingFlowCollector(5, flowCollector, this.repository), continuation);
                result = collectResult2;
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        }
    }
}
