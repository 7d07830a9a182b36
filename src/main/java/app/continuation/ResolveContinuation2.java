/*
 * Holds the resume point of a suspended TokenResolver.resolve call. On resumption it saves the
 * result, sets the sign bit of label and calls resolve again with a null first argument and
 * itself.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation2 extends ContinuationImpl {
    public int label;
    public final TokenResolver owner;
    public Object result;
    public TokenResolver resolver;
    public Object token;

    public ResolveContinuation2(TokenResolver tokenResolver, Continuation continuation) {
        super(continuation);
        owner = tokenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
