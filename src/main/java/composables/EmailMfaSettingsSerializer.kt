/*
 * Writes an EmailMfaSettingsType as a structure of two boolean members. Each call builds the
 * member schemas and descriptor afresh, opens a structure, writes the flags, then closes it.
 */
package composables

import app.serial.SerialDescriptorHolder
import app.serial.SerialKind
import app.serial.SerialMember
import app.serial.SerialTrait
import app.serial.Serializer
import builders.StringBuilderAppender
import model.EmailMfaSettingsType
import traits.StringTrait

public object EmailMfaSettingsSerializer : (Serializer, EmailMfaSettingsType) -> Unit {
    override fun invoke(serializer: Serializer, value: EmailMfaSettingsType) {
        // Both members use SerialKind.Boolean and 0 and differ only in their StringTrait names.
        val enabledSchema = SerialMember(SerialKind.Boolean, 0, arrayOf<SerialTrait>(StringTrait("Enabled")).toSet())
        val preferredSchema = SerialMember(SerialKind.Boolean, 0, arrayOf<SerialTrait>(StringTrait("PreferredMfa")).toSet())
        // Joins the two member schemas into one field list, which the descriptor below wraps.
        val fieldListSchema = StringBuilderAppender.build(9, enabledSchema, preferredSchema)
        val schemaDescriptor = SerialDescriptorHolder(fieldListSchema)
        // The writes below must go through this structure, between its opening here and
        // endStructure.
        val structure = serializer.beginStructure(schemaDescriptor)
        // Only flags that are set to true are written.
        if (value.enabled) {
            structure.writeField(enabledSchema, value.enabled)
        }
        if (value.preferredMfa) {
            structure.writeField(preferredSchema, value.preferredMfa)
        }
        // Closes the structure after the writes. When both flags are false, the structure is
        // opened and closed with no fields written.
        structure.endStructure()
    }
}
