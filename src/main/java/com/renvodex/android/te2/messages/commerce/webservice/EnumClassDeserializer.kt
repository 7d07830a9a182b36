/*
 * Ignores the JSON value and returns the requested type itself when it is an enum class, otherwise
 * null. CommerceRetrofitService registers it for Barcode.Format.
 */
package com.renvodex.android.te2.messages.commerce.webservice

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

object EnumClassDeserializer : JsonDeserializer<Class<*>> {

    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): Class<*>? {
        var newType: Class<*>? = null
        try {
            if (type is Class<*> && type.isEnum)
                newType = type
        } catch (n: Exception) {
            n.printStackTrace()
        }
        return newType
    }
}
