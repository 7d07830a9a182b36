/*
 * Coroutine body that checks a sheet state once and calls b() on the stored callback only when
 * that state reads Expanded. It never suspends and finishes with Unit.
 */
package app.addpass;

import kotlin.Unit;

import app.ui.compose2.e0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import o1.z2_2;

public final class CollapseWhenExpanded extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final at.j_2 $sheetState;
  public final m2.r_2 $onCollapse;

  public CollapseWhenExpanded(at.j_2 sheetState, m2.r_2 collapseCallback, Continuation continuation) {
    super(2, continuation);
    $sheetState = sheetState;
    $onCollapse = collapseCallback;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new CollapseWhenExpanded(this.$sheetState, this.$onCollapse, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    // Each invocation builds a fresh instance through create, so the captured sheet state and
    // callback are reused while every run starts from a new object.
    return ((CollapseWhenExpanded) create((e0_2) coroutineScope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    at.i_2.F(obj);
    if (this.$sheetState.a.c() == z2_2.Expanded) {
      this.$onCollapse.b();
    }
    return kotlin.Unit.INSTANCE;
  }
}
