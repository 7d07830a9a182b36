package app.logging

import logging.Logger

/** Holds the log that the home's collector writes to: the app's log. */
object LoggerHolder {
    @JvmField
    val logger = Logger
}
