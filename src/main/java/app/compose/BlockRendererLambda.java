/*
 * Captures every argument of ListComposables.showItem so the call can be repeated later as a
 * two-argument function. When invoked with a Composer as the first argument, it replays showItem
 * with the stored values and returns Unit; the second argument is ignored.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import state.ComposeData;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import lists.ListComposables;

public final class BlockRendererLambda implements Function2 {
    public final int $$changed;
    public final ComposeData $data;
    public final boolean $enabled;
    public final long $endTime;
    public final int $forceMask;
    public final List $links;
    public final Modifier $modifier;
    public final String $selectedText;
    public final long $startTime;
    public final String $text;
    public final long $timestamp;

    public BlockRendererLambda(Modifier modifier, boolean z, ComposeData composeData, List list, long j, long j2, long j3, String str, String str2, int i, int i2) {
        this.$modifier = modifier;
        this.$enabled = z;
        this.$data = composeData;
        this.$links = list;
        this.$startTime = j;
        this.$endTime = j2;
        this.$timestamp = j3;
        this.$text = str;
        this.$selectedText = str2;
        this.$$changed = i;
        this.$forceMask = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(this.$data, "$data");
        Intrinsics.checkNotNullParameter(this.$links, "$links");
        // Bit 0 is ORed into the stored changed flags before
        // RecomposeScopeImplKt.updateChangedFlags converts them, and $forceMask passes through
        // unchanged; $data and $links are checked first, so a null in either throws instead of
        // reaching showItem.
        ListComposables.showItem(this.$modifier, this.$enabled, this.$data, this.$links, this.$startTime, this.$endTime, this.$timestamp, this.$text, this.$selectedText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$forceMask);
        return Unit.INSTANCE;
    }
}
