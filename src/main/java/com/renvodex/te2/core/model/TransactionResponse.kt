package com.renvodex.te2.core.model

/**
 * The host app's answer to a module asking whether it may sign a user in or out: ALLOWED goes on, ADVISED asks
 * the user first with [title] and [message], DENIED stops.
 */
class TransactionResponse {
    var status: Permission? = null
    var title: String? = null
    var message: String? = null

    enum class Permission { ALLOWED, ADVISED, DENIED }
}
