package logging

/** Holds the log forwarder that the workers log through: the app's log. */
object LogHolder {
    @JvmField
    val logForwarder = Logger
}
