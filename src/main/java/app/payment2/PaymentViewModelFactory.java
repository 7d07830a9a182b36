/*
 * Creates the PaymentViewModel for one payment method, with the activity as the saved-state owner.
 * Each create call builds a new PaymentInteractor from six stored collaborators and passes it, the
 * handle and the repository to the view model. The key and requested class are ignored, so this
 * factory returns a PaymentViewModel whatever class is asked for.
 */
package app.payment2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.anim.FloatInterpolator;
import app.checkoutconfig.CheckoutConfig;
import app.concurrent.TaskDispatcher;

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final FloatInterpolator analytics;
    public final TaskDispatcher dispatcher;
    public final CheckoutConfig checkoutConfig;
    public final PaymentLauncher paymentLauncher;
    public final PaymentMethod paymentMethod;
    public final PaymentRepository repository;

    public PaymentViewModelFactory(ComponentActivity activity, PaymentMethod paymentMethod, PaymentRepository repository, CheckoutConfig checkoutConfig, FloatInterpolator analytics, PaymentLauncher paymentLauncher, TaskDispatcher dispatcher) {
        super(activity, null);
        this.paymentMethod = paymentMethod;
        this.repository = repository;
        this.checkoutConfig = checkoutConfig;
        this.analytics = analytics;
        this.paymentLauncher = paymentLauncher;
        this.dispatcher = dispatcher;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        // The repository is handed to both the interactor and the view model, so the two share one
        // instance.
        return new PaymentViewModel(handle, new PaymentInteractor(this.paymentMethod, this.repository, this.checkoutConfig, this.analytics, this.paymentLauncher, this.dispatcher), this.repository);
    }
}
