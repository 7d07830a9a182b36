package com.renvodex.android.te2.messages.offers

import android.content.Context

import androidx.annotation.ColorRes

import com.renvodex.android.te2.messages.R
import com.renvodex.te2.core.model.Message

import java.util.concurrent.TimeUnit

/**
 * View implementation of a Message model as an inbox offer message
 *
 * @param message the [Message] domain entity passed in to be parsed in view model
 * @param context contextual or application invoked instance available for accessing
 * string resources and other metadata
 */
class OfferViewModel(private val message: Message,
                     private val context: Context) : BaseOfferViewModel<Message> {

    private var alertThresholdInDays: Int = 0
    private var daysRemaining: Int = 0
    private lateinit var expirationTimeLeft: String

    override val headingText: String
    override val bodyText: String
    override val isMobileOnly: Boolean = false
    override val locationText: String? = null
    override val expirationText: String
    @ColorRes
    override val expirationTextColor: Int
    override val model: Message

    init {
        // Must run first, since it sets the fields read by the assignments below.
        processMessage(message)
        headingText = message.title ?: ""
        bodyText = message.description ?: ""
        expirationText = this.expirationTimeLeft
        // More days left than the threshold uses grey; at or below it uses the accent color.
        expirationTextColor = if (daysRemaining > alertThresholdInDays)
            R.color.warm_grey
        else
            R.color.colorAccent
        model = message
    }

    private fun processMessage(message: Message) {
        this.alertThresholdInDays = context.resources.getInteger(R.integer.expiration_days_unit_alert_limit)

        val now = System.currentTimeMillis()
        val expirationDateTime = message.expiresTime.time
        val timeSinceInMillis = expirationDateTime - now
        // convert truncates toward zero: 36 hours left gives 1, 23 hours gives 0, and after expiry
        // the count is zero or negative.
        this.daysRemaining = TimeUnit.DAYS.convert(timeSinceInMillis, TimeUnit.MILLISECONDS).toInt()
        // The plural form is picked by day count, then the same count is formatted into it.
        this.expirationTimeLeft = context.resources.getQuantityString(R.plurals.expiration, daysRemaining)
        this.expirationTimeLeft = String.format(expirationTimeLeft, daysRemaining)
    }
}
