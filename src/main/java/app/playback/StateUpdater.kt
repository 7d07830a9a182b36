package app.playback

import kotlin.jvm.internal.Lambda
import state.CheckboxState
import state.FormState

/**
 * Applies the checked flag [boolValue] of [owner]: kind 0 adds or removes
 * the controller's value from the selection, any other kind passes the flag
 * on to the form state.
 */
class StateUpdater private constructor(
    @JvmField val target: Int,
    @JvmField val owner: CheckboxController,
    @JvmField val boolValue: Boolean,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The argument order alone selects the kind: owner first gives kind 1 (form state), flag first
     * gives kind 0 (selection).
     */
    constructor(owner: CheckboxController, boolValue: Boolean) : this(1, owner, boolValue)

    constructor(boolValue: Boolean, owner: CheckboxController) : this(0, owner, boolValue)

    override fun invoke(p1: Any?): Any? {
        val result: Any?
        when (target) {
            0 -> {
                val state = p1 as CheckboxState
                val selected = state.selectedItems
                result = state.copy(
                    selectedItems = if (boolValue) {
                        // Adding a value that is already selected or removing an absent one
                        // follows the set or list semantics of selectedItems, so the checked value
                        // is not tracked beyond that.
                        selected + owner.checkedValue
                    } else {
                        selected - owner.checkedValue
                    },
                )
            }
            else -> {
                // The identifier is read from the holder's current value at call time, not when
                // the updater was created.
                result = (p1 as FormState).withChecked(
                    owner.stateHolder.current.value.identifier,
                    boolValue,
                )
            }
        }
        return result
    }
}
