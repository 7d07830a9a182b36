/*
 * Emits the edit text's current contents once, as a String copy, to the collector.
 */
package ui.binding

import android.widget.EditText
import collectors.ValueCollector

class TextFlowCollector(@JvmField val editText: EditText) : suspend (ValueCollector) -> Unit {

    override suspend fun invoke(collector: ValueCollector) {
        collector.emit(editText.text.toString())
    }
}
