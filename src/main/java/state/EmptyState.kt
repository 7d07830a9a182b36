package state

/** The state before any was set: any state may follow. */
class EmptyState private constructor() : StepState(0) {
    companion object {
        @JvmField
        val EMPTY = EmptyState()
    }
}
