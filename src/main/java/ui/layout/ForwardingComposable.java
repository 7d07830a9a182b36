package ui.layout;

import app.ui3.ComposableUtilsKt;

import h2.r_2;

import i60.b0_2;

import app.wallet.ui.d0_2;

import app.screens.ScreenComposablesKt;

import v1.s_2;

import v60.n_2;

/**
 * Recomposition callback that calls a composable again with its captured arguments. Kind 0
 * forwards content to a content section, and kind 1 forwards text to expandable text.
 */
public final class ForwardingComposable implements n_2 {
    public final int changed;
    public final int changedFlags;
    public final int flags;
    public final int kind;
    public final Object payload;
    public final r_2 modifier;

    public ForwardingComposable(r_2 modifier, String text, int flags, int changedFlags, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.payload = text;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    public ForwardingComposable(int flags, int changedFlags, int changed, r_2 modifier, n_2 content) {
        this.kind = 0;
        this.modifier = modifier;
        this.flags = flags;
        this.payload = content;
        this.changedFlags = changedFlags;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        b0_2 unit = b0_2.a;
        switch (this.kind) {
            case 0:
                n_2 content = (n_2) this.payload;
                v1.n_2 composer = (v1.n_2) composerArg;
                d0_2.m(content, "$content");
                // Setting bit 1 on the changed flags forces the callee to recompose instead of
                // skipping during this re-invocation.
                ScreenComposablesKt.ContentSection(this.flags, s_2.r(this.changedFlags | 1), this.changed, composer, this.modifier, content);
                break;
            default:
                String str = (String) this.payload;
                v1.n_2 composer2 = (v1.n_2) composerArg;
                d0_2.m(str, "$text");
                ComposableUtilsKt.ExpandableText(this.flags, s_2.r(this.changedFlags | 1), this.changed, composer2, this.modifier, str);
                break;
        }
        return unit;
    }
}
