/*
 * Holds the suspended state of ProductCategoryCollector.handleSelection: the value delivered on
 * resume, the step label, and the collector and products event kept across a suspension. Resuming
 * hands control back to handleSelection with this frame.
 */
package app.productlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import events.AppEvent;

public final class ProductListStateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public ProductCategoryCollector savedCollector;
    public AppEvent products;
    public final ProductCategoryCollector collector;

    public ProductListStateContinuation(ProductCategoryCollector productCategoryCollector, Continuation continuation) {
        super(continuation);
        this.collector = productCategoryCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps its lower bits, then re-enters handleSelection
        // with a null first argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleSelection(null, this);
    }
}
