/*
 * Holds the saved state of a suspended OrderRepository.lookup call, with fields for a repository
 * and a target. On resume, invokeSuspend stores the incoming value, sets the resume flag and calls
 * lookup again with null and this continuation.
 */
package experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ExperimentLookupContinuation extends ContinuationImpl {
    public final OrderRepository owner;
    public OrderRepository experimentService;
    public ExperimentTarget target;
    public Object result;
    public int flags;

    public ExperimentLookupContinuation(OrderRepository orderrepository, Continuation continuation) {
        super(continuation);
        owner = orderrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // the sign bit marks this call as resuming a suspended run
        flags |= 0x80000000;
        obj = owner.lookup(null, this);
        return obj;
    }
}
