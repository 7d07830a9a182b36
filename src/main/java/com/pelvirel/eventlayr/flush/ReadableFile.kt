package com.pelvirel.eventlayr.flush

/**
 * A queued events file that a flush reads line by line and deletes once sent.
 */
interface ReadableFile {
    fun delete()

    /** Opens the file for reading; the caller closes the reader. */
    fun openFileReader(): FileReader
}
