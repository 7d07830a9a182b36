/*
 * Converts between AccountResponse and JSON objects with four string keys. Reading collects each
 * recognized value into a local and clears one bit of a mask for each key seen. It then calls
 * AccountResponse's default-arguments constructor by reflection, so keys left out take the class
 * defaults. That constructor is looked up on the first read and cached in constructorRef, and
 * writing emits the four properties in a fixed order.
 */
package com.renvodex.android.te2.user.api.json.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AccountResponseJsonAdapter (moshi: Moshi) : JsonAdapter<AccountResponse>() {
    private val name: JsonReader.Options = JsonReader.Options.of("uuid", "accessToken", "refreshToken",
            "accountId")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "uuid")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountResponse)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AccountResponse {
        var uuid: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var accountId: String? = null
        // mask0 starts with every bit set, so every parameter starts on its default; bit n is
        // cleared when the key at index n in name is read. Example: input with only uuid and
        // accountId clears bits 0 and 3, giving -1 - 1 - 8 = -10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.name)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Kotlin's constructor for default arguments takes the four values, then the int mask,
        // then a marker parameter, which is passed as null. Two threads may both find the cache
        // empty and look the constructor up, but both store the same constructor.
        val constructorRef = this.constructorRef ?: AccountResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A bit that is still set makes the constructor use the default instead of the passed
        // value, and that default is null for every AccountResponse field.
        return constructorRef.newInstance(uuid, accessToken, refreshToken, accountId, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AccountResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by reads on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AccountResponse>? = null
}
