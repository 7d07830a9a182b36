package app.addpass;

import i60.b0_2;

import app.ui.compose2.e0_2;

import m60.e_2;

import n60.a_2;

import o1.z2_2;

/**
 * Coroutine that calls the collapse callback only when the sheet is currently expanded.
 */
public final class CollapseWhenExpanded extends o60.i_2 implements v60.n_2 {
  public final at.j_2 $sheetState;
  public final m2.r_2 $onCollapse;

  public CollapseWhenExpanded(at.j_2 sheetState, m2.r_2 collapseCallback, e_2 continuation) {
    super(2, continuation);
    $sheetState = sheetState;
    $onCollapse = collapseCallback;
  }

  @Override
  public final e_2 create(Object value, e_2 continuation) {
    return new CollapseWhenExpanded(this.$sheetState, this.$onCollapse, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((CollapseWhenExpanded) create((e0_2) coroutineScope, (e_2) continuation)).invokeSuspend(b0_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
    at.i_2.F(obj);
    // Hidden and partially expanded sheets are left as they are, so repeated runs have no extra
    // effect.
    if (this.$sheetState.a.c() == z2_2.Expanded) {
      this.$onCollapse.b();
    }
    return b0_2.a;
  }
}
