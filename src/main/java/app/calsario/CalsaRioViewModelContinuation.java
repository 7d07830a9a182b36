package app.calsario;

import com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioViewModel;

import m60.e_2;

import o60.c_2;

/**
 * Continuation for the suspending handleIntent call, keeping its resume state and result.
 */
public final class CalsaRioViewModelContinuation extends c_2 {
	public CalsaRioViewModel viewModelRef;
	public Object result;
	public int stateLabel;
	public final CalsaRioViewModel viewModel;

	public CalsaRioViewModelContinuation(CalsaRioViewModel calsaRioViewModel, e_2 continuation) {
		super(continuation);
		this.viewModel = calsaRioViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Setting the sign bit tells handleIntent it is being resumed rather than called fresh.
		this.stateLabel |= Integer.MIN_VALUE;
		// The intent argument is null because on resume handleIntent works from the state saved
		// here.
		return this.viewModel.handleIntent(null, this);
	}
}
