/*
 * Recomposition callback that replays a TextComposables.TextWithLink call with the arguments it
 * captured. Each field stores one argument of that call. When the runtime re-invokes the lambda
 * with a composer, the captured values go back unchanged, along with recomputed changed flags.
 */
package app.linkedtext;

import app.text.TextComposables;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextWithLinkLambda implements Function2 {
    public final long color;
    public final int minLines;
    public final int changed;
    public final boolean softWrap;
    public final int maxLines;
    public final TextStyle style;
    public final Modifier modifier;
    public final String text;
    public final int changedFlags;
    public final Function1 onClick;
    public final Function1 onStringLinkClick;

    public TextWithLinkLambda(Modifier modifier, String text, TextStyle textStyle, boolean softWrap, int maxLines, int minLines, Function1 onClick, long color, Function1 onStringLinkClick, int changed, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.style = textStyle;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onClick = onClick;
        this.color = color;
        this.onStringLinkClick = onStringLinkClick;
        // changed holds the caller's first changed-flags word and changedFlags the second; only
        // the first is adjusted on replay.
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the force bit of Compose's changed-flags convention, so the replayed
        // call is not skipped; updateChangedFlags then adjusts the captured bits for the new
        // scope.
        TextComposables.TextWithLink(this.modifier, this.text, this.style, this.softWrap, this.maxLines, this.minLines, this.onClick, this.color, this.onStringLinkClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
