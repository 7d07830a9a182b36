/*
 * Plain mutable holder of toolbar settings with no logic of its own; each value is stored as the
 * caller gives it and read back unchanged. The title holds a string resource id, not text, and
 * starts as the te2_user_empty resource rather than 0.
 */
package com.renvodex.android.te2.user.viewmodel;

import com.renvodex.android.te2.user.R;

public class ToolbarConfig {

    /**
     * The other fields start at Java's defaults of 0 or false, so a config used without setters
     * has zero elevation and the up button disabled. The elevation accessors are named
     * getToolbarElevation and setToolbarElevation.
     */
    private int elevation;
    private int toolbarBackgroundColor;
    private int toolbarTextColor;
    private int upButtonDrawable;
    private boolean upButtonEnabled;
    private int title = R.string.te2_user_empty;

    public int getToolbarElevation() {
        return elevation;
    }

    public void setToolbarElevation(int elevation) {
        this.elevation = elevation;
    }

    public int getToolbarBackgroundColor() {
        return toolbarBackgroundColor;
    }

    public void setToolbarBackgroundColor(int toolbarBackgroundColor) {
        this.toolbarBackgroundColor = toolbarBackgroundColor;
    }

    public int getToolbarTextColor() {
        return toolbarTextColor;
    }

    public void setToolbarTextColor(int toolbarTextColor) {
        this.toolbarTextColor = toolbarTextColor;
    }

    public int getUpButtonDrawable() {
        return upButtonDrawable;
    }

    public void setUpButtonDrawable(int upButtonDrawable) {
        this.upButtonDrawable = upButtonDrawable;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isUpButtonEnabled() {
        return upButtonEnabled;
    }

    public void setUpButtonEnabled(boolean upButtonEnabled) {
        this.upButtonEnabled = upButtonEnabled;
    }
}
