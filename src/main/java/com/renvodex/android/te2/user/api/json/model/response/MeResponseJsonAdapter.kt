/*
 * Converts between MeResponse and JSON objects with a profile key, read through Moshi's adapter
 * for Profile, and a string credentialType key. Reading records in a bit mask which of the two
 * keys appeared. It then builds the object through MeResponse's default-arguments constructor,
 * which is found by reflection on first use and cached. Writing emits both keys in order.
 */
package com.renvodex.android.te2.user.api.json.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MeResponseJsonAdapter (moshi: Moshi) : JsonAdapter<MeResponse>() {
    private val name: JsonReader.Options = JsonReader.Options.of("profile", "credentialType")
    private val nullableProfileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, setOf(), "profile")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "credentialType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MeResponse)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MeResponse {
        var profile: Profile? = null
        var credentialType: String? = null
        // Bit 0 stands for profile and bit 1 for credentialType, and a set bit selects the
        // default. Example: input with only credentialType gives -1 and not 2, which is -3, so
        // profile keeps its default of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.name)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profile = nullableProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    credentialType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup lists the parameter types in declaration order, Profile then String, followed
        // by the int mask and the marker class; any other list makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val constructorRef = this.constructorRef ?: MeResponse::class.java.getDeclaredConstructor(Profile::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return constructorRef.newInstance(profile, credentialType, mask0, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MeResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        nullableProfileAdapter.toJson(writer, value.profile)
        writer.name("credentialType")
        nullableStringAdapter.toJson(writer, value.credentialType)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<MeResponse>? = null
}
