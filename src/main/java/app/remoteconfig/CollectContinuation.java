/*
 * Stores the suspended state of RemoteConfigRepository.load between suspension points and
 * re-enters load when the computation resumes.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final RemoteConfigRepository $cache;
    public RemoteConfigRepository L$0;
    public Object L$1;
    public int label;
    public Object result;

    public CollectContinuation(RemoteConfigRepository remoteConfigRepository, Continuation continuation) {
        super(continuation);
        this.$cache = remoteConfigRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets load recognise this object as a resumed call and
        // continue from its saved state instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.$cache.load(this);
    }
}
