/*
 * Continuation frame for the suspending CalsaRioViewModel.handleIntent, holding the resumed result
 * and state label and calling handleIntent again with itself when resumed.
 */
package app.calsario;

import com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalsaRioViewModelContinuation extends ContinuationImpl {
	public CalsaRioViewModel viewModelRef;
	public Object result;
	public int stateLabel;
	public final CalsaRioViewModel viewModel;

	public CalsaRioViewModelContinuation(CalsaRioViewModel calsaRioViewModel, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.viewModel = calsaRioViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit marks this call as a resume of this frame rather than a fresh call.
		this.stateLabel |= Integer.MIN_VALUE;
		return this.viewModel.handleIntent(null, this);
	}
}
