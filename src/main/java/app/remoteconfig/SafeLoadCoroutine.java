/*
 * Suspend block that reads one string from the repository's remote config by key. Any exception is
 * logged and turned into a null result instead of escaping. create copies the repository and key
 * into a new instance bound to a fresh continuation, invoke runs that copy straight away, and
 * invokeSuspend does the read in one step without suspending.
 */
package app.remoteconfig;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import logging.Logger;

public final class SafeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $key;
    public final RemoteConfigRepository this$0;

    public SafeLoadCoroutine(RemoteConfigRepository remoteConfigRepository, String key, Continuation continuation) {
        super(2, continuation);
        this.this$0 = remoteConfigRepository;
        this.$key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SafeLoadCoroutine(this.this$0, this.$key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SafeLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the try block, so it is neither
        // caught nor logged.
        ResultKt.throwOnFailure(result);
        try {
            return this.this$0.getRemoteConfig().getString(this.$key);
        } catch (Exception e) {
            // The exception is logged and the block yields null, so callers see the same null
            // whether the key is absent or the read failed.
            Logger.INSTANCE.error(e);
            return null;
        }
    }
}
