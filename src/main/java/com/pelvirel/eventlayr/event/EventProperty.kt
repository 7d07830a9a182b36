/*
 * Typed name/value pairs that each write themselves into a JSONObject; the companion's invoke
 * overloads let callers write EventProperty(name, value) and choose the class from the value's
 * type.
 */
package com.pelvirel.eventlayr.event

import org.json.JSONObject

interface EventProperty {
    fun addTo(jsonObject: JSONObject)

    companion object {
        // The overload is picked by static type: EventProperty("n", 3) gives IntegerProperty and
        // EventProperty("n", 3L) gives LongProperty, while a bare null literal matches every
        // overload and does not compile.
        operator fun invoke(name: String, value: String?): EventProperty = StringProperty(name, value)

        operator fun invoke(name: String, value: Int?): EventProperty = IntegerProperty(name, value)

        operator fun invoke(name: String, value: Long?): EventProperty = LongProperty(name, value)

        operator fun invoke(name: String, value: Double?): EventProperty = DoubleProperty(name, value)

        operator fun invoke(name: String, value: Boolean?): EventProperty = BooleanProperty(name, value)
    }

    class StringProperty(private val name: String, private val value: String?) : EventProperty {
        override fun addTo(jsonObject: JSONObject) {
            // A null value is written as JSONObject.NULL, so the key stays present as JSON null
            // instead of being removed, which put with a plain null would do.
            jsonObject.put(name, value ?: JSONObject.NULL)
        }
    }

    class IntegerProperty(private val name: String, private val value: Int?) : EventProperty {
        override fun addTo(jsonObject: JSONObject) {
            jsonObject.put(name, value ?: JSONObject.NULL)
        }
    }

    class LongProperty(private val name: String, private val value: Long?) : EventProperty {
        override fun addTo(jsonObject: JSONObject) {
            jsonObject.put(name, value ?: JSONObject.NULL)
        }
    }

    class DoubleProperty(private val name: String, private val value: Double?) : EventProperty {
        override fun addTo(jsonObject: JSONObject) {
            // org.json rejects NaN and infinite doubles with a JSONException.
            jsonObject.put(name, value ?: JSONObject.NULL)
        }
    }

    class BooleanProperty(private val name: String, private val value: Boolean?) : EventProperty {
        override fun addTo(jsonObject: JSONObject) {
            jsonObject.put(name, value ?: JSONObject.NULL)
        }
    }
}
