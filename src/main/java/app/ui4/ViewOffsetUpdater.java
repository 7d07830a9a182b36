/*
 * A one-shot pre-draw listener that applies a stored offset and mode to a weakly held view through
 * ViewOffsets, then unregisters itself.
 */
package app.ui4;

import android.view.View;
import android.view.ViewTreeObserver;

import app.screens.ViewOffsets;

import java.lang.ref.WeakReference;

public final class ViewOffsetUpdater implements ViewTreeObserver.OnPreDrawListener {
    public final WeakReference viewRef;
    public final float offset;
    public final int mode;

    public ViewOffsetUpdater(WeakReference viewRef, float offset, int mode) {
        this.viewRef = viewRef;
        this.offset = offset;
        this.mode = mode;
    }

    @Override
    public final boolean onPreDraw() {
        var view = (View) this.viewRef.get();
        if (view != null) {
            ViewOffsets.applyOffset(view, this.offset, this.mode);
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning false cancels the current drawing pass. When the view has been collected,
        // nothing is applied or removed.
        return false;
    }
}
