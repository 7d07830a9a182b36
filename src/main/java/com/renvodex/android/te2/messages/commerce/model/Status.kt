/*
 * Offer status read by Gson; DRAFT is its only constant.
 */
package com.renvodex.android.te2.messages.commerce.model

enum class Status {
    DRAFT
}
