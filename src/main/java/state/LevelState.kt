package state

/** A state at a level: only a higher level may follow. */
class LevelState(level: Int) : StepState(level)
