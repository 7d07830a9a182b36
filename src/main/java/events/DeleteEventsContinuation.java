/*
 * Holds the saved state of a suspended EventsDao.deleteEvents call. On resume, invokeSuspend
 * records the incoming value, sets the resume flag and calls deleteEvents again, passing null in
 * place of the original argument and this object as the continuation.
 */
package events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeleteEventsContinuation extends ContinuationImpl {
    public DeleteState state;
    public final EventsDao owner;
    public EventsDao dao;
    public Object result;
    public int flags;

    public DeleteEventsContinuation(EventsDao eventsdao, Continuation continuation) {
        super(continuation);
        owner = eventsdao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // the sign bit marks this call as resuming a suspended run
        flags |= 0x80000000;
        obj = EventsDao.deleteEvents(owner, null, this);
        return obj;
    }
}
