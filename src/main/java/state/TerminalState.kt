package state

/** A final state: nothing follows it. */
class TerminalState(level: Int) : StepState(level)
