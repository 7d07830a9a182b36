package app.di

import logging.Logger

/** The program's log as the payment repository reaches it (`AppLog.logger.logError`): the app's `logging.Logger`. */
object AppLog {
    val logger: AppLog get() = this

    fun logError(message: String?) = Logger.logError(message ?: "Unknown error")
}
