/*
 * Gives true only when the state is UNLOCKED and the flag is true.
 */
package app.lock

object LockStateCombiner : (LockState, Boolean) -> Boolean {
    override fun invoke(lockState: LockState, flag: Boolean): Boolean {
        return lockState == LockState.UNLOCKED && flag
    }
}
