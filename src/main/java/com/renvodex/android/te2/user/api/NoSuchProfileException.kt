/*
 * Plain Exception subclass whose four constructors only forward message and cause to Exception.
 */
package com.renvodex.android.te2.user.api

class NoSuchProfileException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
