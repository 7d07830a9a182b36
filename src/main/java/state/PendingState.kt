package state

/** Not started yet: any state may follow. */
class PendingState : StepState(0)
