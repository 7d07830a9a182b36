package app.poidetails

import android.content.res.Resources
import ui.text.Empty
import ui.text.IdTextResource
import ui.text.SimpleTextResource
import ui.text.TextResource

// Used by the ticket share (ShareTicketHandler).

/**
 * Empty resolves to an empty string; IdTextResource spreads formatArgs into the string's format
 * placeholders.
 */
fun TextResource.resolveText(resources: Resources): String =
    when (this) {
        is Empty -> String()
        is SimpleTextResource -> text
        is IdTextResource -> resources.getString(resourceId, *formatArgs)
        // TextResource is a Java class, so Kotlin cannot tell that these three are all of it
        else -> String()
    }
