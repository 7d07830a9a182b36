package app.verification

import app.flowbuilder.BlockFlow
import app.flowmapping.MappedFlow
import app.flowutil.prepareFlow
import app.repository.flow.LookupAction
import app.repository.flow.TicketRepository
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
        // Looks up the code with no third argument and feeds every emitted result to the view
        // model; suspends until the flow completes.
        prepareFlow(MappedFlow(BlockFlow(LookupAction(repo, code, null)), 29))
            .collect(VerificationResultCollector(viewModel))
    }
}
