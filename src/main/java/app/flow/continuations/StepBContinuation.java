/*
 * Resume state for the suspend method runStepB of FlowRunner. On resumption it stores the result,
 * marks the label and calls runStepB again, passing itself.
 */
package app.flow.continuations;

import flowstate.FlowState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
  public Object result;
  public final FlowRunner source;
  public int labelIndex;
  /**
   * flowState and owner are not assigned anywhere in this class.
   */
  public FlowState flowState;

  public FlowRunner owner;

  public StepBContinuation(FlowRunner flowRunner, Continuation continuation) {
    super(continuation);
    this.source = flowRunner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells the suspend function it is being resumed
    this.labelIndex |= Integer.MIN_VALUE;
    // The first argument is null on every re-entry through this method.
    return this.source.runStepB(null, this);
  }
}
