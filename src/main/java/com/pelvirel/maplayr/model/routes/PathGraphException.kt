/*
 * Reports a failed PathGraph load and keeps the message in msg.
 */
package com.pelvirel.maplayr.model.routes

class PathGraphException : Exception {
    val msg: String
    constructor(msg: String) : super(msg) {
        this.msg = msg
    }
}
