/*
 * Signals an invalid map bundle; the directory loader deletes it and rethrows.
 */
package com.pelvirel.maplayr.model.map

class MapBundleException(msg: String) : Exception(msg)
