package common

import ui.text.SimpleTextResource
import ui.text.TextResource

/** The text as it stands, as a TextResource (the wallet's ticket headings). */
fun String.toTextResource(): TextResource = SimpleTextResource(this)
