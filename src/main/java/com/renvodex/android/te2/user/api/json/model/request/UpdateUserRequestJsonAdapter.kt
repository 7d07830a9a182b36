/*
 * Converts between UpdateUserRequest objects and JSON objects with twelve known keys, all read as
 * strings except optInMarketing, which is a Boolean. Reading walks the object once and routes each
 * key, by its index in the name options, into a local variable and a matching flag. It then builds
 * a fresh UpdateUserRequest and copies over only the fields whose flag is set. Writing emits the
 * same twelve keys in a fixed order. Both value adapters are fetched from Moshi once, at
 * construction, and are shared by reading and writing.
 */
package com.renvodex.android.te2.user.api.json.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UpdateUserRequestJsonAdapter (moshi: Moshi) : JsonAdapter<UpdateUserRequest>() {
    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must follow it; adding or moving a key means renumbering those branches.
     */
    private val name: JsonReader.Options = JsonReader.Options.of("birthDayOfMonth", "birthMonth", "birthYear",
            "dateOfBirth", "email", "favoriteStoreId", "firstName", "lastName", "optInMarketing",
            "phoneNumber", "picture", "salesCode")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "birthDayOfMonth")
    /**
     * javaObjectType gives the boxed java.lang.Boolean rather than the primitive, so the adapter's
     * type can carry the nullable optInMarketing value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "optInMarketing")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateUserRequest)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UpdateUserRequest {
        // Values stay in locals until the object ends, so a result is built only after the whole
        // input has been read without throwing.
        var birthDayOfMonth: String? = null
        var birthMonth: String? = null
        var birthYear: String? = null
        var dateOfBirth: String? = null
        var email: String? = null
        var favoriteStoreId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var optInMarketing: Boolean? = null
        var phoneNumber: String? = null
        var picture: String? = null
        var salesCode: String? = null
        // Each flag records that its key appeared in the input, whatever its value, so a key that
        // was sent can be told apart from one that was left out.
        var birthDayOfMonthSet = false
        var birthMonthSet = false
        var birthYearSet = false
        var dateOfBirthSet = false
        var emailSet = false
        var favoriteStoreIdSet = false
        var firstNameSet = false
        var lastNameSet = false
        var optInMarketingSet = false
        var phoneNumberSet = false
        var pictureSet = false
        var salesCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in name, or -1 for any key not listed there.
            when (reader.selectName(this.name)) {
                -1 -> {
                    // Unknown keys are consumed together with their values; leaving the value
                    // unread would make the next selectName meet a value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, each later occurrence overwrites the earlier value, and
                    // the flag stays true.
                    birthDayOfMonth = nullableStringAdapter.fromJson(reader)
                    birthDayOfMonthSet = true
                }
                1 -> {
                    birthMonth = nullableStringAdapter.fromJson(reader)
                    birthMonthSet = true
                }
                2 -> {
                    birthYear = nullableStringAdapter.fromJson(reader)
                    birthYearSet = true
                }
                3 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    dateOfBirthSet = true
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                5 -> {
                    favoriteStoreId = nullableStringAdapter.fromJson(reader)
                    favoriteStoreIdSet = true
                }
                6 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    firstNameSet = true
                }
                7 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    lastNameSet = true
                }
                8 -> {
                    optInMarketing = nullableBooleanAdapter.fromJson(reader)
                    optInMarketingSet = true
                }
                9 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    phoneNumberSet = true
                }
                10 -> {
                    picture = nullableStringAdapter.fromJson(reader)
                    pictureSet = true
                }
                11 -> {
                    salesCode = nullableStringAdapter.fromJson(reader)
                    salesCodeSet = true
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies the property defaults that absent keys fall back
        // to.
        val result = UpdateUserRequest()
        return result.apply {
            // An unset field is reassigned its own current value, so it keeps the default. For
            // input {"firstName":"x"}, only firstName changes and the other eleven properties keep
            // what UpdateUserRequest() gave them.
            this.birthDayOfMonth = if (birthDayOfMonthSet) birthDayOfMonth else this.birthDayOfMonth
            this.birthMonth = if (birthMonthSet) birthMonth else this.birthMonth
            this.birthYear = if (birthYearSet) birthYear else this.birthYear
            this.dateOfBirth = if (dateOfBirthSet) dateOfBirth else this.dateOfBirth
            this.email = if (emailSet) email else this.email
            this.favoriteStoreId = if (favoriteStoreIdSet) favoriteStoreId else this.favoriteStoreId
            this.firstName = if (firstNameSet) firstName else this.firstName
            this.lastName = if (lastNameSet) lastName else this.lastName
            this.optInMarketing = if (optInMarketingSet) optInMarketing else this.optInMarketing
            this.phoneNumber = if (phoneNumberSet) phoneNumber else this.phoneNumber
            this.picture = if (pictureSet) picture else this.picture
            this.salesCode = if (salesCodeSet) salesCode else this.salesCode
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UpdateUserRequest?) {
        // A null request is rejected with NullPointerException rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The set flags from fromJson are not kept, so all twelve names are passed to the writer
        // even for null properties, and writing a request that was read does not reproduce which
        // keys it came with.
        writer.beginObject()
        writer.name("birthDayOfMonth")
        nullableStringAdapter.toJson(writer, value.birthDayOfMonth)
        writer.name("birthMonth")
        nullableStringAdapter.toJson(writer, value.birthMonth)
        writer.name("birthYear")
        nullableStringAdapter.toJson(writer, value.birthYear)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("favoriteStoreId")
        nullableStringAdapter.toJson(writer, value.favoriteStoreId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("optInMarketing")
        nullableBooleanAdapter.toJson(writer, value.optInMarketing)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value.picture)
        writer.name("salesCode")
        nullableStringAdapter.toJson(writer, value.salesCode)
        writer.endObject()
    }
}
