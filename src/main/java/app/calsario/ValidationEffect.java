/*
 * Coroutine body with no suspension points. It checks a captured CalsaRioUiState snapshot and
 * calls j_2.a on the captured controller only when the first name, last name and birthday are all
 * valid. The snapshot is the one given at construction, so a running instance does not see later
 * state. create copies both captured values into a new instance, and invoke starts it at once.
 */
package app.calsario;

import kotlin.Unit;

import app.ui.compose2.e0_2;

import m2.j_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ValidationEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CalsaRioUiState uiState;
    public final j_2 controller;

    public ValidationEffect(CalsaRioUiState calsaRioUiState, j_2 controller, Continuation continuation) {
        super(2, continuation);
        this.uiState = calsaRioUiState;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValidationEffect(this.uiState, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValidationEffect) create((e0_2) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        CalsaRioUiState calsaRioUiState = this.uiState;
        // Short-circuit test: for example, a valid first name with an invalid last name stops at
        // the second check, birthday is never read, and nothing is called.
        if (calsaRioUiState.firstName.isValid && calsaRioUiState.lastName.isValid && calsaRioUiState.birthday.isValid) {
            j_2.a(this.controller);
        }
        return kotlin.Unit.INSTANCE;
    }
}
