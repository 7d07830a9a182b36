package app.checkout.compose;

import app.screens.SectionLayout;

import app.wallet.ui.d0_2;

/**
 * Restart lambda for SectionLayout.render, replaying the captured arguments.
 */
public final class SectionContainer implements v60.n_2 {
    public final int changedFlags;
    public final v60.n_2 content;
    public final int defaultFlags;
    public final float elevation;
    public final boolean enabled;
    public final float paddingEnd;
    public final float paddingStart;
    public final h2.r_2 modifier;

    public SectionContainer(h2.r_2 modifier, boolean enabled, float paddingStart, float paddingEnd, float elevation, v60.n_2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // content must not be null. The low changed bit is forced below so the restart always
        // recomposes.
        d0_2.m(this.content, "$content");
        SectionLayout.render(
                this.modifier,
                this.enabled,
                this.paddingStart,
                this.paddingEnd,
                this.elevation,
                this.content,
                (v1.n_2) composerArg,
                v1.s_2.r(this.changedFlags | 1),
                this.defaultFlags);
        return i60.b0_2.a;
    }
}
