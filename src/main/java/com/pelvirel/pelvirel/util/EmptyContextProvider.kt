/*
 * Stubs every ContentProvider data operation as a final no-op, leaving subclasses only lifecycle
 * hooks such as attachInfo. Inserts, queries and getType return null, while updates and deletes
 * report -1.
 */
package com.pelvirel.pelvirel.util

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri

internal open class EmptyContextProvider : ContentProvider() {
    final override fun insert(uri: Uri, values: ContentValues?): Nothing? = null

    final override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Nothing? = null

    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = -1

    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = -1

    final override fun getType(uri: Uri): Nothing? = null

    /**
     * Returning false reports that the provider was not loaded successfully.
     */
    final override fun onCreate(): Boolean = false
}
