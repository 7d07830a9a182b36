/*
 * Holds an order id, pending and pickup-ready flags and a menu name, all nullable.
 */
package com.renvodex.te2.core.model

data class FoodAndBevHomeBannerData(
        val orderId: String?,
        val isPending: Boolean?,
        val isReadyForPickup: Boolean?,
        val poiMenuName: String?
)
