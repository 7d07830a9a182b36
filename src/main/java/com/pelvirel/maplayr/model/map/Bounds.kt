/*
 * A generic pair of minimum and maximum values of any one type.
 */
package com.pelvirel.maplayr.model.map

data class Bounds<T>(val minimum: T, val maximum: T)
