package com.fenravik.api.models.approval_flow

/** Static helpers that the R8 build gathered under this name. */
object a_2 {
    /** Closes the session that a failed open leaves behind. */
    @JvmStatic
    fun v(session: Any?) {
        (session as? AutoCloseable)?.close()
    }
}
