package state

/** A state of a stepwise process; `level` orders the level states. */
open class StepState(@JvmField val level: Int)
