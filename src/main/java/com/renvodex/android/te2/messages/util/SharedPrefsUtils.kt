/*
 * Keeps the messages module's state in one private preferences file: the ids of read messages and
 * the ids of expired messages as string sets, and one featured message stored as Base64 text of
 * its Parcel bytes. Calls with a null context read as an empty set and write nothing.
 */
package com.renvodex.android.te2.messages.util

import android.content.Context
import android.os.Parcel
import android.util.Base64
import com.renvodex.te2.core.model.Message

/**
 * The messages module's saved state: which messages were read or expired, and the featured
 * message shown until a fetch returns one.
 */
object SharedPrefsUtils {
    /**
     * The file name is the package name plus ".preferences", which gives
     * "com.renvodex.android.te2.messages.util.preferences".
     */
    private val PREFS = SharedPrefsUtils::class.java.getPackage()!!.name + ".preferences"
    private const val READ_IDS = "read_message_ids"
    private const val EXPIRED_IDS = "expired_message_ids"
    private const val FEATURED = "featured_message"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun addId(context: Context?, key: String, id: String) {
        context ?: return
        // The stored set is copied before it is changed, because Android does not allow the
        // instance returned by getStringSet to be modified. The write happens only when add
        // returns true, so marking an id that is already stored writes nothing.
        val ids = prefs(context).getStringSet(key, emptySet())!!.toMutableSet()
        if (ids.add(id)) prefs(context).edit().putStringSet(key, ids).apply()
    }

    @JvmStatic
    fun getReadMessageIds(context: Context?): Set<String?> =
        context?.let { prefs(it).getStringSet(READ_IDS, emptySet())!!.toSet() } ?: emptySet()

    @JvmStatic
    fun isMessageRead(context: Context?, message: Message): Boolean = getReadMessageIds(context).contains(message.id)

    @JvmStatic
    fun markMessageAsRead(context: Context?, message: Message) = addId(context, READ_IDS, message.id)

    @JvmStatic
    fun markMessageAsExpired(context: Context?, message: Message) = addId(context, EXPIRED_IDS, message.id)

    @JvmStatic
    fun getCachedFeaturedMessage(context: Context): Message? {
        // Returns null when no featured message has been written.
        val saved = prefs(context).getString(FEATURED, null) ?: return null
        val bytes = Base64.decode(saved, Base64.DEFAULT)
        val parcel = Parcel.obtain()
        // Bytes that Message.CREATOR cannot read and that throw a RuntimeException give null
        // instead of a crash.
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it must be rewound
            // before the CREATOR reads.
            parcel.setDataPosition(0)
            Message.CREATOR.createFromParcel(parcel)
        } catch (e: RuntimeException) {
            null
        } finally {
            parcel.recycle()
        }
    }

    @JvmStatic
    fun writeFeaturedMessageToCache(context: Context, message: Message) {
        val parcel = Parcel.obtain()
        try {
            message.writeToParcel(parcel, 0)
            // Uses Base64.DEFAULT, as the decode above does. apply() stores the value in memory at
            // once and writes it to disk later.
            prefs(context).edit().putString(FEATURED, Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)).apply()
        } finally {
            parcel.recycle()
        }
    }
}
