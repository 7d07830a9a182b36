package com.renvodex.android.te2.user.model

/**
 * Thrown when a call needs the user's e-mail and neither the caller nor the cache has one.
 */
class NoCachedEmailException : Exception()
