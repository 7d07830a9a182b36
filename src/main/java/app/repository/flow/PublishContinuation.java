/*
 * Resume frame for FlowEmitter.emit holding only the label and the value it was resumed with.
 */
package app.repository.flow;

import app.collect.FlowEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of FlowEmitter.emit.
public final class PublishContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter source;

    public PublishContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.source = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, leaving the resume index in the low bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
