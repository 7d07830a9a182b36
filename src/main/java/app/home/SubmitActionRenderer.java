package app.home;

import app.engine.ParkComposables;
import app.screens.ScreenComposablesKt;
import app.screens.SubmitScreensKt;

import i60.b0_2;

import app.wallet.ui.d0_2;

import v1.s_2;

import v60.k_2;

/**
 * One class serves three screens; variant picks which content function runs: 0 the screen content,
 * 1 the submit screen, anything else the park content.
 */
public final class SubmitActionRenderer implements v60.n_2 {
    public final int variant;
    public final HomeState state;
    public final k_2 submitAction;
    public final int changedBits;

    public SubmitActionRenderer(HomeState state, k_2 submitAction, int changedBits, int variant) {
        this.variant = variant;
        this.state = state;
        this.submitAction = submitAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        b0_2 unit = b0_2.a;
        switch (this.variant) {
            case 0: {
                v1.n_2 comp = (v1.n_2) composer;
                ((Integer) changedObj).intValue();
                d0_2.m(this.state, "$state");
                d0_2.m(this.submitAction, "$submitAction");
                // The low bit is set on the changed flags before passing them on, so the call is
                // treated as forced when the lambda re-runs; the incoming changed argument is
                // ignored.
                ScreenComposablesKt.ScreenContent(this.state, this.submitAction, comp, s_2.r(this.changedBits | 1));
                return unit;
            }
            case 1: {
                v1.n_2 comp = (v1.n_2) composer;
                ((Integer) changedObj).intValue();
                d0_2.m(this.state, "$state");
                d0_2.m(this.submitAction, "$submitAction");
                SubmitScreensKt.SubmitScreenContent(this.state, this.submitAction, comp, s_2.r(this.changedBits | 1));
                return unit;
            }
            default: {
                v1.n_2 comp = (v1.n_2) composer;
                ((Integer) changedObj).intValue();
                d0_2.m(this.state, "$state");
                d0_2.m(this.submitAction, "$submitAction");
                ParkComposables.ParkContent(this.state, this.submitAction, comp, s_2.r(this.changedBits | 1));
                return unit;
            }
        }
    }
}
