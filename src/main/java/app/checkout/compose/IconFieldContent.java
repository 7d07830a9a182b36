package app.checkout.compose;

import s1.o8_2;

/**
 * Trailing click wrapper: a 40-radius rounded surface that is clickable and holds the decorated
 * field.
 */
public final class IconFieldContent implements v60.n_2 {
    public final v60.n_2 leading;
    public final float padding;
    public final v60.a_2 onTrailingClick;
    public final v60.n_2 trailing;

    public IconFieldContent(v60.a_2 onTrailingClick, v60.n_2 leading, v60.n_2 trailing, float padding) {
        this.onTrailingClick = onTrailingClick;
        this.leading = leading;
        this.trailing = trailing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        if ((((Number) changedArg).intValue() & 11) == 2 && ((v1.r_2) composerArg).G()) {
            ((v1.r_2) composerArg).V();
        } else {
            o8_2.c(
                    this.onTrailingClick,
                    null,
                    false,
                    h1.f_2.a(40),
                    o2.w_2.h,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    d2.b_2.c(-1062825062, new DecoratedFieldWrapper(this.leading, this.trailing, this.padding), (v1.n_2) composerArg),
                    (v1.n_2) composerArg,
                    24576,
                    998);
        }
        return i60.b0_2.a;
    }
}
