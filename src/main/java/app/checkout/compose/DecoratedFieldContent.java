package app.checkout.compose;

import app.screens.ScreenComposables;

import app.wallet.ui.d0_2;

/**
 * Restart lambda for fieldDecoration, replaying its arguments and flags.
 */
public final class DecoratedFieldContent implements v60.n_2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final v60.n_2 innerTextField;
    public final float padding;
    public final v60.n_2 placeholder;

    public DecoratedFieldContent(v60.n_2 innerTextField, v60.n_2 placeholder, float padding, int changedFlags, int defaultFlags) {
        this.innerTextField = innerTextField;
        this.placeholder = placeholder;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        d0_2.m(this.innerTextField, "$innerTextField");
        ScreenComposables.fieldDecoration(
                this.innerTextField,
                this.placeholder,
                this.padding,
                (v1.n_2) composerArg,
                v1.s_2.r(this.changedFlags | 1),
                this.defaultFlags);
        return i60.b0_2.a;
    }
}
