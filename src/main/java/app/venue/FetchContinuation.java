/*
 * Holds the suspension state of `OperatingHoursLoader.fetchOperatingHours`. On resume,
 * `invokeSuspend` stores the incoming value in `result`, marks `label`, and calls
 * `fetchOperatingHours` again with this same continuation. The method then reads `label` and
 * `result` to pick up after its suspension point rather than starting over.
 */
package app.venue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl
{

    public Object state;
    public Object result;
    public int label;
    public final OperatingHoursLoader loader;

    public FetchContinuation(OperatingHoursLoader operatinghoursloader, Continuation continuation)
    {
        super(continuation);
        loader = operatinghoursloader;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the continuation as being resumed
        label = label | 0x80000000;
        return loader.fetchOperatingHours(this);
    }
}
