/*
 * Forwards the serializer and UserContextDataType value directly to
 * serializeUserContextDataTypeDocument, adding no behavior of its own.
 */
package composables

import app.serial.Serializer
import model.UserContextDataType

public object UserContextDataTypeSerializer3 : (Serializer, UserContextDataType) -> Unit {
    override fun invoke(serializer: Serializer, value: UserContextDataType) {
        serializeUserContextDataTypeDocument(serializer, value)
    }
}
