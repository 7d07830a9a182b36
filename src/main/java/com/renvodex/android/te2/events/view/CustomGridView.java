/*
 * Grid view whose height never exceeds half of the screen. Display metrics are read once when the
 * view is built, and every measure pass swaps the parent's height spec for an at-most cap derived
 * from them, while the width spec passes through unchanged.
 */
package com.renvodex.android.te2.events.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.GridView;

/**
 * This Grid view is Custome gridview to present the event list in the Grid layout.
 */
public class CustomGridView extends GridView {
    DisplayMetrics metrics;

    public CustomGridView(Context context) {
        super(context);
        init();
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each constructor runs this after super, so metrics is filled before the first measure pass
     * reads it.
     */
    private void init() {
        metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // limit the height to half of the screen
        int maxHeight = metrics.heightPixels / 2;
        // AT_MOST lets the grid be shorter than the cap; on a 1920 px tall screen the cap is 960
        // px.
        int customHeightMeasuredSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, customHeightMeasuredSpec);
    }
}
