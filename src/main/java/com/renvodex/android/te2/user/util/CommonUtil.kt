package com.renvodex.android.te2.user.util

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.renvodex.android.te2.user.viewmodel.ToolbarConfig
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Helpers shared by the user module's screens.
 */
object CommonUtil {

    /** Runs the stream's work on the IO scheduler and hands its results to the main thread. */
    @JvmStatic
    fun <T> applyStreamSchedulersToObservable(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Sets the activity's title and its action bar's up button and elevation from the config. */
    @JvmStatic
    fun applyToolbarConfig(config: ToolbarConfig, activity: Activity?) {
        val appCompatActivity = activity as? AppCompatActivity ?: return
        appCompatActivity.setTitle(config.title)
        appCompatActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(config.isUpButtonEnabled)
            if (config.upButtonDrawable != 0) setHomeAsUpIndicator(config.upButtonDrawable)
            elevation = config.toolbarElevation.toFloat()
        }
    }

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun dismissKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Makes the first [clickablePart] of [text] a link that runs [onClick]. */
    @JvmStatic
    fun linkify(onClick: Runnable, text: SpannableStringBuilder, clickablePart: String, underline: Boolean) {
        val start = text.indexOf(clickablePart)
        if (start < 0) return
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick.run()

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
            }
        }, start, start + clickablePart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
