@file:JvmName("StringUtilsKt")

package com.renvodex.te2.core.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

/**
 * Invoke the function on the string only if it isn't null or empty
 *
 * @return true if function was called
 */
fun String?.ifNotNullOrEmpty(function: (String) -> Unit): Boolean {

    // basically: if string not null or empty map it to string, if is null or empty map to null
    return this?.takeUnless { this.isEmpty() }?.let {
        function.invoke(it)
        true
    } ?: false
}

/**
 * Sets a color for a giving text string.
 *
 * @param context - active context
 * @param subString - substring
 * @param colorId - id of the color
 * @return spannable.
 */
fun String.setColorForSubString(context: Context, subString: String, colorId: Int): Spannable {
    val spannable: Spannable = SpannableString(this)
    val color = ContextCompat.getColor(context, colorId)
    // Only the first occurrence is colored; a missing substring is left uncolored.
    val index = indexOf(subString)
    if (index != -1) {
        spannable.setSpan(ForegroundColorSpan(color), index, index + subString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

fun String.setClickableSpans(context: Context, colorId: Int, spannableTextList: List<SpannableText>): Spannable {
    val spannable = SpannableString(this)
    val color = ContextCompat.getColor(context, colorId)
    spannableTextList.forEach { spannableText ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                spannableText.action()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Applied after the default styling so the underline is removed and the given
                // color overrides the link color.
                ds.isUnderlineText = false
                ds.color = color
            }
        }
        // Only the first occurrence of each substring gets a span; absent substrings are skipped.
        val index = spannable.indexOf(spannableText.subString)
        if (index != -1) {
            spannable.setSpan(clickableSpan, index, index + spannableText.subString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
