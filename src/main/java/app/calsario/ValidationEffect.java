package app.calsario;

import i60.b0_2;

import app.ui.compose2.e0_2;

import m2.j_2;

import m60.e_2;

import n60.a_2;

import o60.i_2;

import v60.n_2;

/**
 * Coroutine body that calls the controller only when all three form fields are valid.
 */
public final class ValidationEffect extends i_2 implements n_2 {

    public final CalsaRioUiState uiState;
    public final j_2 controller;

    public ValidationEffect(CalsaRioUiState calsaRioUiState, j_2 controller, e_2 continuation) {
        super(2, continuation);
        this.uiState = calsaRioUiState;
        this.controller = controller;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // A fresh copy per launch keeps the same state snapshot and controller.
        return new ValidationEffect(this.uiState, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValidationEffect) create((e0_2) obj, (e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        CalsaRioUiState calsaRioUiState = this.uiState;
        // The check reads the snapshot captured at creation, not whatever state is current when it
        // runs; if any field is invalid, nothing happens.
        if (calsaRioUiState.firstName.isValid && calsaRioUiState.lastName.isValid && calsaRioUiState.birthday.isValid) {
            j_2.a(this.controller);
        }
        return b0_2.a;
    }
}
