package callbacks

/** Told when the work it waits for fails. */
interface ResultListener {
    fun onError(error: Throwable)
}
