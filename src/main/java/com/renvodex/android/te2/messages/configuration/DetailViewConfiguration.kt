package com.renvodex.android.te2.messages.configuration

/**
 * Holds a mutable expiration window in hours, shared process-wide through a JVM static field.
 */
object DetailViewConfiguration {
    // Number of hours before messages expire
    @JvmField var MESSAGE_EXPIRATION_WINDOW_HRS = 4
}
