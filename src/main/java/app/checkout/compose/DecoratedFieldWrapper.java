package app.checkout.compose;

import app.screens.ScreenComposables;

/**
 * Content lambda that passes zero changed and default flags, so fieldDecoration gets no skip hints
 * from here.
 */
public final class DecoratedFieldWrapper implements v60.n_2 {
    public final v60.n_2 innerTextField;
    public final v60.n_2 label;
    public final float padding;

    public DecoratedFieldWrapper(v60.n_2 innerTextField, v60.n_2 label, float padding) {
        this.innerTextField = innerTextField;
        this.label = label;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // This skips only when the parameter bits report no change and the composer can skip.
        if ((((Number) changedArg).intValue() & 11) == 2 && ((v1.r_2) composerArg).G()) {
            ((v1.r_2) composerArg).V();
        } else {
            ScreenComposables.fieldDecoration(
                    this.innerTextField,
                    this.label,
                    this.padding,
                    (v1.n_2) composerArg,
                    0,
                    0);
        }
        return i60.b0_2.a;
    }
}
