package app.logging

import app.loglevel.LogLevel

/**
 * Bound reference to one of [LoggerHolder]'s level methods, picked by [kind]:
 * 0 error, 1 warn, 2 info, 3 debug, any other value trace.
 */
class LoggerLevelFunction(
  private val receiver: LoggerHolder,
  private val kind: Int
) : Function2<Throwable?, () -> String, Unit> {
  override fun invoke(p1: Throwable?, p2: () -> String) {
    when (kind) {
      // Error and info check the level here before calling p2, so the message lambda runs only
      // when that level is enabled.
      0 -> if (receiver.isEnabled(LogLevel.Error)) {
        val logger = receiver.delegate
        if (p1 != null) {
          logger.error(p2(), p1)
        } else {
          logger.error(p2())
        }
      }
      // Warn, debug and trace hand the lambda on unevaluated to the holder's own method.
      1 -> receiver.warn(p1, p2)
      2 -> if (receiver.isEnabled(LogLevel.Info)) {
        val logger = receiver.delegate
        if (p1 != null) {
          logger.info(p2(), p1)
        } else {
          logger.info(p2())
        }
      }
      3 -> receiver.debug(p1, p2)
      else -> receiver.trace(p1, p2)
    }
  }
}
