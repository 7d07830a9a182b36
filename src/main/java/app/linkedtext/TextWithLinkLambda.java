package app.linkedtext;

import app.text.TextComposables;

import h2.r_2;

import i60.b0_2;

import n3.m0_2;

import v1.s_2;

import v60.k_2;
import v60.n_2;

/**
 * Restart lambda that re-invokes TextWithLink with the arguments captured at the original call, so
 * a recomposition can redraw the text without its parent.
 */
public final class TextWithLinkLambda implements n_2 {
    public final long color;
    public final int minLines;
    public final int changed;
    public final boolean softWrap;
    public final int maxLines;
    public final m0_2 style;
    public final r_2 modifier;
    public final String text;
    public final int changedFlags;
    public final k_2 onClick;
    public final k_2 onStringLinkClick;

    public TextWithLinkLambda(r_2 modifier, String text, m0_2 textStyle, boolean softWrap, int maxLines, int minLines, k_2 onClick, long color, k_2 onStringLinkClick, int changed, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.style = textStyle;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onClick = onClick;
        this.color = color;
        this.onStringLinkClick = onStringLinkClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v1.n_2 composer = (v1.n_2) obj;
        ((Number) obj2).intValue();
        // The low bit of the changed mask is forced on when the call is replayed; the other bits
        // and changedFlags are passed on as first captured.
        TextComposables.TextWithLink(this.modifier, this.text, this.style, this.softWrap, this.maxLines, this.minLines, this.onClick, this.color, this.onStringLinkClick, composer, s_2.r(this.changed | 1), this.changedFlags);
        return b0_2.a;
    }
}
