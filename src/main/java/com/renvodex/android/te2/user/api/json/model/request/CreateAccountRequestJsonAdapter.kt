/*
 * Converts CreateAccountRequest to and from JSON with Moshi. The delegate adapters are resolved
 * once, when the adapter is constructed. fromJson reads each known name into a local and clears
 * that property's bit in mask. It then builds the object through the defaults-aware constructor,
 * so absent fields take their declared defaults. toJson writes all five names in a fixed order.
 */
package com.renvodex.android.te2.user.api.json.model.request

import com.renvodex.android.te2.user.api.json.model.CredentialType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateAccountRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateAccountRequest>() {
    /**
     * The order here sets the indices 0 to 4 that selectName returns, and these must match the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "accountId",
        "credential",
        "credentialType",
        "profile",
        "dateOfBirth"
    )
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "accountId")
    private val nullableCredentialTypeAdapter =
        moshi.adapter<CredentialType?>(
            CredentialType::class.java,
            emptySet(),
            "credentialType"
        )

    private val nullableUpdateUserRequestAdapter = moshi.adapter<UpdateUserRequest?>(
        UpdateUserRequest::class.java,
        emptySet(),
        "profile"
    )

    @Volatile
    private var constructorRef: Constructor<CreateAccountRequest>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(CreateAccountRequest)"

    override fun fromJson(reader: JsonReader): CreateAccountRequest? {
        // All bits start set, and a set bit i means property i was absent and should get its
        // default. Example: JSON with only "credential" clears bit 1, so mask ends at -3
        // (0xfffffffd) and the other four properties are defaulted.
        var mask = -1
        var accountId: String? = null
        var credential: String? = null
        var credentialType: CredentialType? = null
        var profile: UpdateUserRequest? = null
        var dateOfBirth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options, and those names are skipped along
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even if its value is JSON
                    // null. Since every default is null, both cases give null here.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    credential = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    credentialType = nullableCredentialTypeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    profile = nullableUpdateUserRequestAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // Looks up, via reflection, the constructor that takes the five properties plus an Int
        // mask and a DefaultConstructorMarker. The result is cached in the volatile field so later
        // calls skip the lookup.
        val localConstructor: Constructor<CreateAccountRequest> = constructorRef ?:
        CreateAccountRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            CredentialType::class.java, UpdateUserRequest::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The marker argument is passed as null; only the mask decides which defaults apply.
        val instance: CreateAccountRequest = localConstructor.newInstance(
            accountId, credential, credentialType, profile, dateOfBirth, mask,
            /* DefaultConstructorMarker */ null
        )
        return instance
    }

    override fun toJson(writer: JsonWriter, value: CreateAccountRequest?) {
        if (value == null) {
            // This adapter cannot write a null request itself; a nullSafe() wrapper is needed for
            // that.
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties go through the delegate adapters. Whether they appear as JSON null or
        // are dropped depends on the writer's serializeNulls setting.
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("credential")
        nullableStringAdapter.toJson(writer, value.credential)
        writer.name("credentialType")
        nullableCredentialTypeAdapter.toJson(writer, value.credentialType)
        writer.name("profile")
        nullableUpdateUserRequestAdapter.toJson(writer, value.profile)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.endObject()
    }
}
