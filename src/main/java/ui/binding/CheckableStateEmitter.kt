/*
 * Emits a checkable layout's current checked state once to a collector, reading it from the view
 * inside the layout's wrapper.
 */
package ui.binding

import androidx.appcompat.widget.SwitchCompat
import checkable.CheckableLayoutView
import checkable.CheckableWrapper
import checkable.CheckboxView
import collectors.ValueCollector

class CheckableStateEmitter(@JvmField val checkableView: CheckableLayoutView) : suspend (ValueCollector) -> Unit {

    override suspend fun invoke(collector: ValueCollector) {
        // The view is cast according to the wrapper's kind, so a kind that does not match the view
        // throws ClassCastException.
        val wrapper = checkableView.checkableView as CheckableWrapper
        val kind = wrapper.kind
        val view = wrapper.view
        // Kind 0 wraps the custom checkbox view, any other kind a SwitchCompat.
        val checked = when (kind) {
            0 -> (view as CheckboxView).checked
            else -> (view as SwitchCompat).isChecked
        }
        // Only one value is emitted, and the call then returns.
        collector.emit(checked)
    }
}
