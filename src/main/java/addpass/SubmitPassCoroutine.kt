package addpass

import app.navigation.WalletLookupRoute
import com.zenvinix.mobile.cedarfair.wallet.add.AddPassOrTicketViewModel
import navigation.StringArg

/** The add-pass form sent without a pass number: the pass lookup with the form's email and birthday. */
class SubmitPassCoroutine(private val viewModel: AddPassOrTicketViewModel) {
    operator fun invoke() {
        val state = viewModel.state.value
        viewModel.navigationDispatcher.navigateWithArguments(
            WalletLookupRoute.INSTANCE,
            StringArg("email", state.email.value),
            StringArg("birthdate", viewModel.formatter.birthdate(state.birthday.value)),
        )
    }
}
