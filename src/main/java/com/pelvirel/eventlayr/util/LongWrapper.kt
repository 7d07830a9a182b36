package com.pelvirel.eventlayr.util

/**
 * Carries a timestamp as a Message's obj, which must be an object.
 */
class LongWrapper(val value: Long)
