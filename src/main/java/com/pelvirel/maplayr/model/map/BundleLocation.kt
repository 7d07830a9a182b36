/*
 * Abstracts where a map bundle's files live: a plain folder on the file system or a folder inside
 * the app's assets. Both variants open a named file relative to their folder and check whether a
 * name is directly in that folder. Two locations are equal when they are the same variant with the
 * same folder path.
 */
package com.pelvirel.maplayr.model.map

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

sealed interface BundleLocation {
    class Files(internal val folderPath: String) : BundleLocation {
        override fun equals(other: Any?): Boolean = other is Files && folderPath == other.folderPath
        override fun hashCode(): Int = folderPath.hashCode()

        override fun readToInputStream(filename: String): FileInputStream {
            return FileInputStream(File("$folderPath/$filename"))
        }

        override fun rootContainsFile(filename: String): Boolean {
            // File.list returns null when the path is not a readable directory, which counts as
            // not containing the file; only direct children are checked.
            val list = File(folderPath).list()
            return list?.contains(filename) == true
        }
    }

    class Assets(context: Context, val folderPath: String) : BundleLocation {
        /**
         * Only the application context is kept, so an Activity passed in is not retained by this
         * object.
         */
        val context: Context = context.applicationContext

        /**
         * The context plays no part in equality or hashing.
         */
        override fun equals(other: Any?): Boolean = other is Assets && folderPath == other.folderPath
        override fun hashCode(): Int = folderPath.hashCode()

        override fun readToInputStream(filename: String): InputStream {
            return context.assets.open("$folderPath/$filename")
        }

        override fun rootContainsFile(filename: String): Boolean {
            val list = context.resources.assets.list(folderPath)
            return list?.contains(filename) == true
        }
    }

    fun readToInputStream(filename: String): InputStream
    fun rootContainsFile(filename: String): Boolean
}
