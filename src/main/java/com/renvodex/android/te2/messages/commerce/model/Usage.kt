/*
 * Offer usage kind read by Gson; SINGLE_USE is its only constant.
 */
package com.renvodex.android.te2.messages.commerce.model

enum class Usage {
    SINGLE_USE
}
