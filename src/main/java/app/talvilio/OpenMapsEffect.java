/*
 * Coroutine block that answers the open-in-maps event by starting an activity that searches the
 * park address on a map. create copies the captured context and state holder into a fresh instance
 * and stores the incoming event in it. invoke runs that fresh instance's invokeSuspend at once
 * with Unit and returns Unit. invokeSuspend accepts only the single OpenInMapsEvent value, reads
 * the current TalviLioState from the state holder, builds a geo URI from its park address and
 * starts an ACTION_VIEW intent limited to the com.google.android.apps.maps package.
 */
package app.talvilio;

import activitycompat.ActivityCompatHolder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.NoWhenBranchMatchedException;

import results.ResultHandler;

import runtime.StateHolder;

public final class OpenMapsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so each run works on its own copy and the shared instance's event is
     * left untouched.
     */
    public Object event;
    public final Context context;
    public final StateHolder stateHolder;

    public OpenMapsEffect(Context context, StateHolder stateHolder, Continuation continuation) {
        this.context = context;
        this.stateHolder = stateHolder;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OpenMapsEffect openMapsEffect = new OpenMapsEffect(this.context, this.stateHolder, continuation);
        openMapsEffect.event = obj;
        return openMapsEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to SnackbarDelegate, so a value of any other type fails here
        // with a ClassCastException before the event check runs.
        OpenMapsEffect openMapsEffect = (OpenMapsEffect) create((SnackbarDelegate) obj, (Continuation) obj2);
        Unit unit = Unit.instance;
        openMapsEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHandler.throwOnFailure(obj);
        // Any event other than the shared instance throws NoWhenBranchMatchedException, so a new
        // event type has to be handled here before it is sent.
        if (!Intrinsics.areEqual((SnackbarDelegate) this.event, OpenInMapsEvent.instance)) {
            throw new NoWhenBranchMatchedException();
        }
        // The address is read from the state at the moment the event runs. It is concatenated
        // after "geo:0,0?q=" with URI encoding, so characters with meaning in a URI stay part of
        // the query text.
        Uri parse = Uri.parse("geo:0,0?q=" + Uri.encode(((TalviLioState) this.stateHolder.getValue()).parkAddress));
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // With the package set, Android resolves the intent only to that app, and startActivity
        // throws ActivityNotFoundException when it is not installed.
        intent.setPackage("com.google.android.apps.maps");
        final Context context = this.context;
        Object compatInstance = ActivityCompatHolder.instance;
        context.startActivity(intent, null);
        return Unit.instance;
    }
}
