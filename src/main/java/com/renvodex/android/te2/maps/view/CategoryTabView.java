/*
 * Shows a category tab as a white-tinted image whose drawable is half transparent until the tab is
 * selected. The selection is kept in a field, so a drawable set later still gets the right alpha,
 * whichever of setSelected and setImageDrawable runs first.
 */
package com.renvodex.android.te2.maps.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.renvodex.android.te2.maps.R;

public class CategoryTabView extends AppCompatImageView {

    /**
     * Drawable alpha runs from 0 to 255, so 128 is about half opacity and 255 is fully opaque.
     */
    static final int ALPHA_UNSELECTED = 128;
    static final int ALPHA_SELECTED = 255;

    public CategoryTabView(Context context) {
        super(context);
        // SRC_IN keeps the icon's shape but paints every visible pixel white, so alpha is what
        // tells a selected tab from an unselected one.
        setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.custom_tab_view_padding);
        setPadding(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
    }

    /**
     * Copies the selection so setImageDrawable can apply the matching alpha; it starts false, so a
     * drawable set before any selection gets 128.
     */
    boolean isSelected = false;
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        isSelected = selected;
        Drawable d =  getDrawable();
        if (d != null) {
            getDrawable().setAlpha(isSelected ? ALPHA_SELECTED : ALPHA_UNSELECTED);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable clears the image, so there is nothing to fade.
        if (drawable != null) {
            drawable.setAlpha(isSelected ? ALPHA_SELECTED : ALPHA_UNSELECTED);
        }
    }

}
