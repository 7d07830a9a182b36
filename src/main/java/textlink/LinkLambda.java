/*
 * A Function2 object that calls AppScreensKt.resourceText again with the modifier, count, start,
 * end, flags and mode it captured at construction. The caller supplies the Composer as the first
 * argument, and the call always returns Unit.
 */
package textlink;

import app.ui.AppScreensKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class LinkLambda implements Function2 {

    public final Modifier source;

    public final int count;

    public final long start;

    public final long end;

    public final int flags;

    public final int mode;

    public LinkLambda(final Modifier source, final int count, final long start, final long end,
               final int flags, final int mode) {
        this.source = source;
        this.count = count;
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
	public final Object invoke(final Object v1, final Object v2) {
        final Modifier source = this.source;
        final int count = this.count;
        final long start = this.start;
        final long end = this.end;
        final int mode = this.mode;
        final Composer composer = (Composer) v1;
        ((Integer) v2).intValue();
        // Bit 0 is forced on in the captured flags before updateChangedFlags adjusts them for this
        // call.
        AppScreensKt.resourceText(source, count, start, end, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), mode);
        return Unit.INSTANCE;
	}
}
