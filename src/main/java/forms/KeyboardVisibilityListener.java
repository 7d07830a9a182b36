/*
 * Global layout listener with two behaviours, chosen by the constructor used. The MutableState
 * form sets Opened or Closed depending on how much of the root view the visible window frame
 * leaves out at the bottom. The FirstDrawDoneListener form detaches that listener from the view's
 * draw callbacks. loadContext holds whichever object the active form needs and is cast in its
 * branch.
 */
package forms;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.util.FirstDrawDoneListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Object loadContext;

    public KeyboardVisibilityListener(View view, MutableState keyboardState) {
        this.kind = 0;
        this.view = view;
        this.loadContext = keyboardState;
    }

    public KeyboardVisibilityListener(FirstDrawDoneListener firstDrawDoneListener, View view) {
        this.kind = 1;
        this.loadContext = firstDrawDoneListener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object loadContext = this.loadContext;
        View view = this.view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "$view");
                MutableState mutableState = (MutableState) loadContext;
                Intrinsics.checkNotNullParameter(mutableState, "$keyboardState");
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int height = view.getRootView().getHeight();
                // Opened only when the hidden strip is more than 15% of root height. With height
                // 2000, bottom 1600 leaves 400 > 300, giving Opened, while bottom 1750 leaves 250,
                // giving Closed.
                mutableState.setValue(((double) (height - rect.bottom)) > ((double) height) * 0.15d ? KeyboardState.Opened : KeyboardState.Closed);
                return;
            default:
                FirstDrawDoneListener firstDrawDoneListener = (FirstDrawDoneListener) loadContext;
                // Fails fast with NullPointerException if the stored listener is null.
                firstDrawDoneListener.getClass();
                view.getViewTreeObserver().removeOnDrawListener(firstDrawDoneListener);
                return;
        }
    }
}
