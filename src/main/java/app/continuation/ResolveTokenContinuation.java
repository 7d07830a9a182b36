/*
 * Holds the resume point of a suspended TokenResolver.resolveToken call. invokeSuspend stores the
 * resumed value, sets the sign bit of label and re-enters resolveToken with this continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveTokenContinuation extends ContinuationImpl {
    public int label;
    public final TokenResolver owner;
    public Object result;
    public TokenResolver resolver;

    public ResolveTokenContinuation(TokenResolver tokenResolver, Continuation continuation) {
        super(continuation);
        owner = tokenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resolveToken(this);
    }
}
