/*
 * Exception type with no behaviour of its own. Each constructor forwards its arguments unchanged
 * to the matching Exception constructor, including the suppression and writable-stack-trace
 * variant.
 */
package com.renvodex.android.te2.user.api

class IncorrectOtpException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?, cause: Throwable?, enableSuppression: Boolean, writableStackTrace: Boolean) :
            super(message, cause, enableSuppression, writableStackTrace)
}
