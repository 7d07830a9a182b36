/*
 * Coroutine body that, when run, calls onExpanded.perform() if the held sheet state currently sits
 * at SheetPosition.Expanded, and does nothing otherwise. It checks the state once and returns Unit
 * without suspending.
 */
package app.changemail;

import support.ResultHandler;

import support.SheetStateHolder;

import app.ui.compose2.CoroutineScope;

import kotlin.Unit;

import sheet.SheetAction;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import bottomsheet.SheetPosition;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ExpandedStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SheetStateHolder expandedStateFlow;

    public final SheetAction onExpanded;

    public ExpandedStateCollector(SheetStateHolder expandedStateFlow, SheetAction onExpanded, Continuation continuation) {
        super(2, continuation);
        this.expandedStateFlow = expandedStateFlow;
        this.onExpanded = onExpanded;
    }

    /**
     * Copies both captured fields into a fresh instance bound to the new continuation; the scope
     * argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpandedStateCollector(this.expandedStateFlow, this.onExpanded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body at once, so every
        // call rechecks the sheet state.
        ExpandedStateCollector expandedStateCollector = (ExpandedStateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        expandedStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through ResultHandler.throwOnFailure before the sheet is read.
        ResultHandler.throwOnFailure(obj);
        if (this.expandedStateFlow.sheetState.getCurrentValue() == SheetPosition.Expanded) {
            this.onExpanded.perform();
        }
        return Unit.INSTANCE;
    }
}
