/*
 * Backs a data-bound verification screen that shows a message naming the user's email and an
 * optional notification banner. A single NotificationType state drives the banner. RESEND shows a
 * "resent" title, a message and a dismiss control. LEAVE shows a different title, a message and
 * yes/no controls. NONE hides the banner, and its title and message are null. The show and hide
 * methods change that state and then notify every bindable property that depends on it.
 */
package com.renvodex.android.te2.user.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.renvodex.android.te2.user.BR
import com.renvodex.android.te2.user.R

class ForgotPasswordVerificationViewModel(context: Context, email: String) : BaseObservable() {
    /**
     * NONE is the starting state set in init and means that no banner is shown.
     */
    enum class NotificationType {
        RESEND, LEAVE, NONE
    }

    private val context: Context
    private val email: String
    /**
     * This is the only mutable state, and every bindable notification property is derived from it
     * on each read.
     */
    private var notificationType : NotificationType

    val message: String
        @Bindable
        get() = context.getString(R.string.te2_user_forgot_password_verification_message, email)

    val isShowNotification: Boolean
        @Bindable
        get() = (notificationType != NotificationType.NONE)

    val notificationTitle: String?
        @Bindable
        get() = when (notificationType) {
            NotificationType.RESEND -> {
                context.getString(R.string.te2_user_forgot_password_verification_notification_resent_title)
            }
            NotificationType.LEAVE -> {
                context.getString(R.string.te2_user_forgot_password_verification_notification_leave_title)
            }
            else -> { // notification type is none, return null
                null
            }
        }

    val isShowNotificationYes: Boolean
        @Bindable
        get() = (notificationType == NotificationType.LEAVE)

    val isShowNotificationNo: Boolean
        @Bindable
        get() = (notificationType == NotificationType.LEAVE)

    val isShowNotificationDismiss: Boolean
        @Bindable
        get() = (notificationType == NotificationType.RESEND)

    val notificationMessage: String?
        @Bindable
        get() = when (notificationType) {
            NotificationType.RESEND -> {
                context.getString(R.string.te2_user_forgot_password_verification_notification_resent_message, email)
            }
            NotificationType.LEAVE -> {
                context.getString(R.string.te2_user_forgot_password_verification_notification_leave_message)
            }
            else -> { // notification type is none, return null
                null
            }
        }

    /**
     * The NotificationType is exposed as a bindable property of its own, so a layout can pass the
     * raw state to binding adapters such as fadeInVisibility.
     */
    @Bindable
    fun getNotificationType(): NotificationType {
        return this.notificationType
    }

    fun showResendNotification() {
        notificationType = NotificationType.RESEND
        updateNotification()
    }

    fun showLeaveNotification() {
        notificationType = NotificationType.LEAVE
        updateNotification()
    }

    fun hideNotification() {
        notificationType = NotificationType.NONE
        updateNotification()
    }

    /**
     * Each derived property has to be notified by hand, because the getters compute from
     * notificationType rather than storing values. The generated BR names drop the "is" prefix, so
     * isShowNotification is notified as showNotification. Leaving one out would leave that view
     * showing the old state.
     */
    private fun updateNotification() {
        notifyPropertyChanged(BR.notificationMessage)
        notifyPropertyChanged(BR.notificationTitle)
        notifyPropertyChanged(BR.showNotification)
        notifyPropertyChanged(BR.showNotificationYes)
        notifyPropertyChanged(BR.showNotificationNo)
        notifyPropertyChanged(BR.showNotificationDismiss)
        notifyPropertyChanged(BR.notificationType)
    }

    init {

        // Assigning the fields in init is required, because the non-null properties declared above
        // have no initializers.
        this.context = context
        this.email = email
        notificationType = NotificationType.NONE
    }
}
