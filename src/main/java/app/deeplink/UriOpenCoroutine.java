/*
 * Runs a coroutine body that opens one Uri with a UriOpener and then completes. For each run,
 * create copies the captured opener and Uri into a fresh instance. invoke builds that instance and
 * runs its body at once.
 */
package app.deeplink;

import android.net.Uri;

import app.ui.compose2.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import launcher.UriOpener;

import results.ResultHandler;

import kotlin.Unit;

public final class UriOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;
    public final UriOpener opener;

    public UriOpenCoroutine(UriOpener uriOpener, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.opener = uriOpener;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriOpenCoroutine(this.opener, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UriOpenCoroutine uriOpenCoroutine = (UriOpenCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke ignores the return of invokeSuspend and returns Unit
        // directly.
        uriOpenCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown here, before the Uri is opened.
        ResultHandler.throwOnFailure(obj);
        this.opener.open(this.$uri);
        return Unit.INSTANCE;
    }
}
