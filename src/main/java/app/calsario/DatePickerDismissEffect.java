/*
 * Coroutine body with no suspension points. When run, it calls b() on the captured r_2 target once
 * and completes with Unit. invoke casts its first argument to e0_2 but does not keep it; create
 * builds a fresh copy bound to the new continuation, and invoke starts that copy immediately.
 */
package app.calsario;

import kotlin.Unit;

import app.ui.compose2.e0_2;

import m2.r_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DatePickerDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final r_2 target;

    public DatePickerDismissEffect(r_2 target, Continuation continuation) {
        // Arity 2 matches the receiver and continuation arguments of Function2.
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DatePickerDismissEffect(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DatePickerDismissEffect) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        this.target.b();
        return kotlin.Unit.INSTANCE;
    }
}
