/*
 * Callbacks for a featured message, a coupon message list and the loading state.
 */
package com.renvodex.android.te2.messages

import com.renvodex.te2.core.model.Message

interface MessagesUiDelegate {
    fun onFeaturedMessageAvailable(message: Message?)
    fun onCouponMessagesAvailable(couponMessageList: List<Message?>)
    fun onLoadingStarted()
    fun onLoadingStopped()
    fun onLoadingError()
}
