/*
 * Holds the saved state of a suspended OrderRepository.resolveExperiments run, with fields for an
 * experiment list, its iterator, the current experiment, a key and a device info cursor. On resume
 * it reenters resolveExperiments with null arguments and this object. The resumed value is written
 * to invokeResult; the result field is not written here.
 */
package experiment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import core.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.experiment.DeviceInfoProvider;

import java.util.Iterator;
import java.util.List;

public final class ExperimentsContinuation extends ContinuationImpl {
    public DeviceInfoProvider cursor;
    public Experiment currentExperiment;
    public OrderRepository experimentService;
    public Iterator iterator;
    public String key;
    public List experimentList;
    public final OrderRepository owner;
    public Object result;
    public int flags;
    public Object invokeResult;

    public ExperimentsContinuation(OrderRepository orderrepository, Continuation continuation) {
        super(continuation);
        owner = orderrepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        invokeResult = obj;
        // the sign bit marks this call as resuming a suspended run
        flags = flags | 0x80000000;
        obj = OrderRepository.resolveExperiments(owner, null, null, this);
        // The suspension marker is passed back unchanged so the caller keeps waiting. A completed
        // value is wrapped in a Result, whereas the other continuations shown return the raw
        // value.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new Result(obj);
    }
}
