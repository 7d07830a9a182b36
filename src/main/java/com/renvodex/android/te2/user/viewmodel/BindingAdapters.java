/*
 * Static data binding hooks that turn layout attributes into view calls, plus an automatic
 * conversion from boolean to visibility.
 */
package com.renvodex.android.te2.user.viewmodel;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;

import com.google.android.material.textfield.TextInputLayout;

public class BindingAdapters {

    @BindingAdapter("android:onFocusChange")
    public static void bindOnFocusChangedListener(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    @BindingAdapter("errorText")
    public static void setErrorText(TextInputLayout view, String error) {
        // A null error clears the error shown on the layout.
        view.setError(error);
    }

    @BindingAdapter("android:elevation")
    public static void setElevationCompat(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        // False maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout
        // space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
