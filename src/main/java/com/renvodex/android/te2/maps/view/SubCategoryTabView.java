/*
 * Shows a sub-category tab as centered white text with even padding on all four sides, faded to
 * half opacity unless it is selected.
 */
package com.renvodex.android.te2.maps.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvodex.android.te2.maps.R;

@SuppressLint("ViewConstructor")
public class SubCategoryTabView extends AppCompatTextView {

    static final float FULL_ALPHA = 1.0f;
    static final float HALF_ALPHA = 0.5f;

    /**
     * This two-argument constructor is the only one, so the view is built from code and not
     * inflated from XML, which is what the lint suppression covers.
     */
    @SuppressLint("ViewConstructor")
    public SubCategoryTabView(Context context, CharSequence text) {
        super(context);
        init(text);
    }

    void init(CharSequence text) {
        setTextColor(Color.WHITE);
        setText(text);
        int padding = getResources().getDimensionPixelSize(R.dimen.custom_tab_view_padding);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Fades the whole view through View alpha, which runs from 0 to 1, rather than fading a
        // single drawable.
        setAlpha(selected ? FULL_ALPHA : HALF_ALPHA);
    }
}
