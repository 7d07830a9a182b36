package app.verification

import app.repository.flow.TicketRepository
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.flow
import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassViewModel

/**
 * VerifyPassCodeAction - Looks up a pass by its code and passes the results to the view model.
 */
class VerifyPassCodeAction(
    private val viewModel: VerificationPassViewModel,
    private val code: String
) {
    suspend operator fun invoke() {
        // The repository must be a TicketRepository; any other type throws ClassCastException
        // here.
        val repo = viewModel.repository as TicketRepository
        // Checks the code and feeds every emitted result (loading, then the answer or the failure) to the view
        // model; suspends until the flow completes.
        flow {
            emit(AppLoadingEvent)
            emit(try { AppSuccessEvent(repo.verifyCode(code)) } catch (e: Exception) { AppErrorEvent(e) })
        }.collect(VerificationResultCollector(viewModel))
    }
}
