package parksignature

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The park-signature prompt's state on resume: the main activity holds its first frame until no prompt is showing.
 */
class ParkSignatureResume {
    private val promptShowing = MutableStateFlow(false)

    suspend fun waitForPromptToBeDismissed() {
        promptShowing.first { !it }
    }
}
