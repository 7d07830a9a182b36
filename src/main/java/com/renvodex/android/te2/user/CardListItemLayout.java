/*
 * Lays out a titled card section by inflating a layout that holds a title text view and a frame
 * for content, then sending child additions and removals to that frame. While inflation runs,
 * contentView is still null, so the addView overloads that take layout params fall through to the
 * LinearLayout itself, which is how the inflated section attaches. After that, children declared
 * in XML or added in code go into the frame below the title.
 */
package com.renvodex.android.te2.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CardListItemLayout extends LinearLayout {

    /**
     * Read once from the titleText attribute; it stays null when the view is built from code,
     * which leaves the title empty.
     */
    private String title;

    private ViewGroup contentView;
    private TextView textView;

    public CardListItemLayout(Context context) {
        super(context);
        init(null);
    }

    public CardListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CardListItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardListItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Stops the section from being inflated a second time if init runs again.
        if (contentView == null) {
            // Inflating into this calls addView with layout params while contentView is still
            // null, so the section lands in this layout rather than inside itself.
            LayoutInflater.from(getContext()).inflate(R.layout.te2_user_item_card_view_section, this);
            contentView = (FrameLayout) findViewById(R.id.item_content);
            textView = findViewById(R.id.titleTextView);
            if (attrs != null) {
                TypedArray a = getContext().obtainStyledAttributes(attrs,
                        R.styleable.CardListItemLayout);
                title = a.getString(R.styleable.CardListItemLayout_titleText);
                a.recycle();
            }
            // Runs even without attributes, so the title view is always set, possibly to null
            // text.
            setTitle(title);
        }
    }

    private void setTitle(CharSequence title) {
        textView.setText(title);
    }

    @Override
    public void addView(View child) {
        // These overloads have no initialization check, so they need init to have finished; every
        // constructor runs init first.
        contentView.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        contentView.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        contentView.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // True only while the section is being inflated, so that one view goes to this
        // LinearLayout; every later child goes into the content frame.
        if (uninitialized()) {
            super.addView(child, params);
        } else {
            contentView.addView(child, params);
        }
    }

    private boolean uninitialized() {
        return contentView == null || textView == null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (uninitialized()) {
            super.addView(child, index, params);
        } else {
            contentView.addView(child, index, params);
        }
    }

    @Override
    public void removeView(View view) {
        // Removals act only on the content frame, so the title and the frame themselves cannot be
        // removed through these methods.
        contentView.removeView(view);
    }

    @Override
    public void removeViewInLayout(View view) {
        contentView.removeViewInLayout(view);
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        contentView.removeViewsInLayout(start, count);
    }

    @Override
    public void removeViewAt(int index) {
        contentView.removeViewAt(index);
    }

    @Override
    public void removeViews(int start, int count) {
        contentView.removeViews(start, count);
    }

    @Override
    public void removeAllViews() {
        contentView.removeAllViews();
    }

    @Override
    public void removeAllViewsInLayout() {
        contentView.removeAllViewsInLayout();
    }

    @Override
    protected void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }
}
