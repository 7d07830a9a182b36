package logging

/** Holds the log forwarder that the workers log through: the app's log (written from SignatureEventWorker). */
object LogHolder {
    @JvmField
    val logForwarder = Logger
}
