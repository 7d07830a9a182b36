package app.calsario;

import i60.b0_2;

import app.ui.compose2.e0_2;

import m2.r_2;

import m60.e_2;

import n60.a_2;

import o60.i_2;

import v60.n_2;

/**
 * Coroutine body that calls b() on the target once and finishes without suspending.
 */
public final class DatePickerDismissEffect extends i_2 implements n_2 {
    public final r_2 target;

    public DatePickerDismissEffect(r_2 target, e_2 continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        // Each launch gets a fresh copy tied to its own continuation, so the captured target is
        // reused.
        return new DatePickerDismissEffect(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DatePickerDismissEffect) create((e0_2) obj, (e_2) obj2)).invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // F checks the resume value before the body runs.
        at.i_2.F(obj);
        this.target.b();
        return b0_2.a;
    }
}
