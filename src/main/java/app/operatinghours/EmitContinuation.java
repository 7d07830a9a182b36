/*
 * Carries the suspended state of HoursMappingCollector.emit (the owner, a label, saved collectors,
 * a filter value and the resume result); resuming stores the result and calls emit again with this
 * object.
 */
package app.operatinghours;

import api.ApiService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public ApiService filterState;
    public int label;
    public final HoursMappingCollector owner;
    public FlowCollector collector = null;
    public FlowCollector valueCollector = null;
    public Object result = null;

    public EmitContinuation(HoursMappingCollector hoursMappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = hoursMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, keeping the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
