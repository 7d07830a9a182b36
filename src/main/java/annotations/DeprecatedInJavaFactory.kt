/*
 * Supplies a value-argument map with one entry, the message name mapped to the string "Deprecated
 * in Java".
 */
package annotations

import app.poidetails.JobUtils
import constants.StringValue
import names.Name

object DeprecatedInJavaFactory : () -> Map<Name, StringValue> {
    override fun invoke(): Map<Name, StringValue> =
        JobUtils.mapOf(Pair(AnnotationNames.messageName, StringValue("Deprecated in Java")))
}
