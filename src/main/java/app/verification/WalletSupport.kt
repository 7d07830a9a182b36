package app.verification

import androidx.compose.runtime.Composable
import app.poidetails.CodeEntryContent

/** The pass verification's entry of an e-mailed code: as a texted one's. */
object WalletSupport {
    @JvmStatic
    @Composable
    fun VerificationCodeContent(state: VerificationPassState, submitAction: (VerificationEvent) -> Unit) =
        CodeEntryContent.draw(state, submitAction)
}
