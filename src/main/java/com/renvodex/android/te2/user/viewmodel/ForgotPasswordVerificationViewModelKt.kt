/*
 * Binding adapters that show or hide a view with animation when a bound value changes. The view
 * tag marks whether the view has been bound before. On the first call the tag is null, the adapter
 * sets it, and the visibility is applied at once without animation. fadeInVisibility fades the
 * view in or out according to a NotificationType. slideUpVisibility slides a view up into place or
 * down out of it according to a Boolean.
 */
@file:JvmName("ForgotPasswordVerificationViewModelKt")

package com.renvodex.android.te2.user.viewmodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.databinding.BindingAdapter

@BindingAdapter("fadeInVisibility")
fun View.fadeInVisibility(type: ForgotPasswordVerificationViewModel.NotificationType) {
    // The RESEND state also skips animation, so showing a resent notification switches its
    // visibility instantly on every call, not only the first. A view whose tag was already set
    // elsewhere misses the first-call path.
    if (getTag() == null || type == ForgotPasswordVerificationViewModel.NotificationType.RESEND) {
        // no animation is used for following conditions:
        //   1. view's visibility is called at start up / init stage
        //   2. to show / hide resent notification
        setTag(true)
        animate().cancel()
        setVisibility(if (type != ForgotPasswordVerificationViewModel.NotificationType.NONE) View.VISIBLE else View.GONE)
    } else {
        val view: View = this
        animate().cancel()
        // config_longAnimTime is a platform resource, so the fade length follows the system's
        // long-animation setting.
        val duration: Int = context.getResources().getInteger(android.R.integer.config_longAnimTime)
        if (type != ForgotPasswordVerificationViewModel.NotificationType.NONE) {
            visibility = View.VISIBLE
            // Starting from alpha 0 makes the fade-in visible even if the view was fully opaque
            // before.
            alpha = 0f
            animate()
                .setDuration(duration.toLong())
                .alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.alpha = 1f
                    }
                })
        } else {
            animate()
                .setDuration(duration.toLong())
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Alpha is reset to 1 before hiding, so a later call that bypasses the
                        // fade, such as RESEND, shows the view fully opaque.
                        view.alpha = 1f
                        view.visibility = View.GONE
                    }
                })
        }
    }
}

@BindingAdapter("slideUpVisibility")
fun View.slideUpVisibility(visible: Boolean) {
    if (getTag() == null) {
        // no animation is used when view's visibility is called at start up / init stage
        setTag(true)
        setVisibility(if (!visible) View.GONE else View.VISIBLE)
    } else {
        animate().cancel()
        if (visible) { // slide up and show
            // The Y offset goes from one full view height below its place to 0, so the view rises
            // into position. The hide branch reverses these values.
            val animate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )

            val duration: Int = context.getResources().getInteger(android.R.integer.config_longAnimTime)
            animate.duration = duration.toLong()
            startAnimation(animate)
            setVisibility(View.VISIBLE)
        } else { // slide down and hide
            val animate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f
            )

            val duration: Int = context.getResources().getInteger(android.R.integer.config_longAnimTime)
            animate.duration = duration.toLong()
            startAnimation(animate)
            // Visibility changes to GONE straight after the slide-down starts, rather than waiting
            // for the animation to end as the fade adapter does.
            setVisibility(View.GONE)
        }
    }
}
