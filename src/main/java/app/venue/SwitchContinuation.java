/*
 * Holds the suspension state of `SignatureEventLoader.loadActiveSignature`. `invokeSuspend` stores
 * the resumed value, marks `label`, and calls `loadActiveSignature` again with this continuation
 * so it resumes from its saved point. `savedLoader` keeps a loader reference across that
 * suspension, separate from the final `loader` field set at construction.
 */
package app.venue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwitchContinuation extends ContinuationImpl
{

    public SignatureEventLoader savedLoader;
    public Object result;
    public int label;
    public final SignatureEventLoader loader;

    public SwitchContinuation(SignatureEventLoader signatureeventloader, Continuation continuation)
    {
        super(continuation);
        loader = signatureeventloader;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // sign bit marks the continuation as being resumed
        label = label | 0x80000000;
        return loader.loadActiveSignature(this);
    }
}
