/*
 * Thrown when parsing an edge finds a negative index or distance.
 */
package com.pelvirel.maplayr.model.routes

class EdgeException: Exception {
    constructor(msg: String) : super(msg)
}
