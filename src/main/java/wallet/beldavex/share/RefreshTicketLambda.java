/*
 * Coroutine body bound to a BeldaVexShareViewModel that, when run, asks the view model's
 * navigation dispatcher to go back. create makes a fresh copy for each start, and invoke builds
 * that copy and runs its body at once, returning Unit.
 */
package wallet.beldavex.share;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.BeldaVexShareViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshTicketLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final BeldaVexShareViewModel viewModel;

    public RefreshTicketLambda(BeldaVexShareViewModel beldaVexShareViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = beldaVexShareViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshTicketLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object next) {
        // The scope argument is cast but not stored; the body needs only the view model.
        RefreshTicketLambda lambda = (RefreshTicketLambda) create((CoroutineScope) value, (Continuation) next);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any navigation happens.
        ResultKt.throwOnFailure(result);
        BeldaVexShareViewModel viewModel = this.viewModel;
        viewModel.getNavigationDispatcher().navigateBack();
        return Unit.INSTANCE;
    }
}
