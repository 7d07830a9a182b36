/*
 * Image view used as a tab's custom view: it shows a drawable resource with padding, tints it
 * through setIconColor and fades it to about half opacity whenever it is marked unselected.
 */
package com.renvodex.android.te2.events.view;

import android.content.Context;
import android.graphics.PorterDuff;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.renvodex.android.te2.events.R;

/**
 * The custom tab view which shows the tab icon and dims it
 * when the tab is not selected.
 */

public class FilterTabView extends AppCompatImageView {

    /**
     * Drawable alpha values: 255 is fully opaque, 128 is about half.
     */
    static final int ALPHA_SELECTED = 255;
    static final int ALPHA_UNSELECTED = 128;

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, @DrawableRes int iconResId) {
        super(context);
        init(iconResId);
    }

    void init(@DrawableRes int iconResId) {
        setImageResource(iconResId);
        int padding = getResources().getDimensionPixelSize(R.dimen.custom_tab_view_padding);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The one-argument constructor sets no image, so the drawable can be null here.
        if (getDrawable() != null) {
            getDrawable().setAlpha(selected ? ALPHA_SELECTED : ALPHA_UNSELECTED);
        }
      }

    public void setIconColor(int color) {
        if (getDrawable() != null) {
            // SRC_IN keeps the icon's shape and replaces its colours with the given one; the image
            // must be set first or this does nothing.
            getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
