/*
 * Lists the three currencies USD, AUD and MXN as constants.
 */
package com.renvodex.te2.core.model

@Suppress("unused")
enum class Currency {
    USD, AUD, MXN
}
