/*
 * Continuation that stores the result when resumed and sets the sign bit of stateBits, leaving its
 * lower bits. It then calls the owner's handleIntent again with a null first argument and itself,
 * and returns whatever that call returns.
 */
package app.map.events;

import com.zenvinix.mobile.cedarfair.view.iwantto.findmyparkingspot.FindMyParkingSpotViewModel;

import kotlin.coroutines.Continuation;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int stateBits;
  public FindMyParkingSpotViewModel viewModel;
  public final FindMyParkingSpotViewModel owner;

  public ViewModelContinuation(FindMyParkingSpotViewModel owner, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.stateBits |= Integer.MIN_VALUE;
    return owner.handleIntent(null, this);
  }
}
