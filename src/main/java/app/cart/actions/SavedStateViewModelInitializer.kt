/*
 * Builds a payment component through the Android ViewModelProvider and hands it out two ways: it
 * is stored in the shared object reference and passed to the ready callback. The factory is bound
 * to the saved-state owner, the payment method and the configuration. Repeated calls against the
 * same ViewModelStore get back the stored instance instead of a new one.
 */
package app.cart.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlin.jvm.internal.Ref
import com.adyen.checkout.components.base.lifecycle.PaymentComponentViewModelFactory as PromoCodeViewModelFactory
import com.adyen.checkout.googlepay.GooglePayComponent as PromoCode
import com.adyen.checkout.googlepay.GooglePayConfiguration as PromoCodeConfiguration

class SavedStateViewModelInitializer(
    private val viewModelRef: Ref.ObjectRef<PromoCode?>,
    private val savedStateOwner: SavedStateRegistryOwner,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
    private val paymentMethod: PaymentMethod?,
    private val configuration: PromoCodeConfiguration,
    private val onViewModelReady: (PromoCode) -> Unit,
    private val enabledState: MutableState<Boolean>,
) {

    operator fun invoke() {
        // Does nothing while the enabled state is false or the store owner or payment method is
        // null, so the reference and the callback stay untouched.
        if (enabledState.value && viewModelStoreOwner != null && paymentMethod != null) {
            val provider = ViewModelProvider(
                store = viewModelStoreOwner.viewModelStore,
                factory = PromoCodeViewModelFactory(
                    owner = savedStateOwner,
                    paymentMethod = paymentMethod,
                    configuration = configuration,
                ),
                defaultCreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
            )
            val viewModel = provider.get(PromoCode::class.java)
            // The reference is set before the callback runs, so the callback can already read it.
            viewModelRef.element = viewModel
            onViewModelReady.invoke(viewModel)
        }
    }
}
