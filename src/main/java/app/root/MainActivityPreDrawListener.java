/*
 * Holds back drawing of the root view until the activity reports that it is ready. While isReady
 * is false, each pre-draw pass returns false and the frame is cancelled. The first pass that sees
 * true removes this listener and lets drawing go on.
 */
package app.root;

import android.view.View;
import android.view.ViewTreeObserver;

import com.zenvinix.mobile.cedarfair.router.MainActivity;

public final class MainActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MainActivity activity;
    public final View rootView;

    public MainActivityPreDrawListener(MainActivity mainActivity, View view) {
        this.activity = mainActivity;
        this.rootView = view;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.activity.isReady) {
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }
}
