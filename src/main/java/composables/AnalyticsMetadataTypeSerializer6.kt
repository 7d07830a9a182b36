/*
 * Passes its serializer and AnalyticsMetadataType value straight through to
 * serializeAnalyticsMetadataTypeDocument, with no extra steps.
 */
package composables

import app.serial.Serializer
import model.AnalyticsMetadataType

public object AnalyticsMetadataTypeSerializer6 : (Serializer, AnalyticsMetadataType) -> Unit {
    override fun invoke(serializer: Serializer, value: AnalyticsMetadataType) {
        serializeAnalyticsMetadataTypeDocument(serializer, value)
    }
}
