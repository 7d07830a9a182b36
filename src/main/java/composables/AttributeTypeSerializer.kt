/*
 * Serializes an AttributeType by passing the serializer and value directly to
 * serializeAttributeTypeDocument.
 */
package composables

import app.serial.Serializer
import model.AttributeType

public object AttributeTypeSerializer : (Serializer, AttributeType) -> Unit {
    override fun invoke(serializer: Serializer, value: AttributeType) {
        serializeAttributeTypeDocument(serializer, value)
    }
}
