/*
 * Gives the app one logging facade over Timber, where each method forwards to a Timber call at a
 * fixed level. Several error variants are the same Timber.e call under different names.
 */
package logging

import timber.log.Timber

/** The app's log, written through Timber's planted trees; [tag] names the next line's tag. */
object Logger {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    /**
     * With details, error("save", "a", "b") logs "save: a, b"; with no details, only the message
     * is logged.
     */
    fun error(message: String, vararg details: String) =
        Timber.e(if (details.isEmpty()) message else message + ": " + details.joinToString())

    fun error(error: Throwable) = Timber.e(error)

    fun error(error: Throwable, message: String) = Timber.e(error, message)

    fun logError(message: String) = Timber.e(message)

    fun logError(error: Throwable) = Timber.e(error)

    fun logException(error: Throwable) = Timber.e(error)

    fun exception(error: Throwable) = Timber.e(error)
}
