/*
 * invoke casts its argument to e4.h_2 and calls applyConstraints. Per variant, that method pairs
 * fields of the scope with fields of the scope's c and of the stored reference through a2_2.a and
 * a2_2.b, then appends two e4.g_2 entries to the scope's list b. The two branches share the a2_2.b
 * calls and the first entry. They differ in the fields paired through a2_2.a and in the e4.u_2
 * value of the second entry.
 */
package app.map.events;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.a2_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ConstraintBuilder implements Function1 {

    public final int variant;
    public final e4.i_2 reference;

    public ConstraintBuilder(e4.i_2 reference, int index) {
        this.variant = index;
        this.reference = reference;
    }

    public void applyConstraints(e4.h_2 constrainScope) {
        e4.u_2 fillSpec = e4.u_2.f;
        final int index = this.variant;
        final e4.i_2 reference = this.reference;

        switch (index) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                final e4.i_2 target = constrainScope.c;
                final e4.k_2 targetStart = target.c;
                final e4.k_2 currentStart = constrainScope.e;
                // Here scope e pairs with the target's c, and scope g with the reference's c. The
                // default branch instead pairs scope g with the target's e, and scope e with the
                // reference's e.
                a2_2.a(currentStart, targetStart);
                a2_2.b(constrainScope.d, target.b);
                a2_2.b(constrainScope.f, target.d);
                final e4.k_2 referenceStart = reference.c;
                final e4.k_2 endTarget = constrainScope.g;
                a2_2.a(endTarget, referenceStart);
                final e4.w_2 fillWrapper = new e4.w_2(fillSpec);
                final ArrayList constraints = constrainScope.b;
                // Both entries go into the same list in this order: first one wrapping e4.u_2.f
                // with 1, then one wrapping e4.u_2.e with 0. The default branch uses e4.u_2.g for
                // the second entry.
                constraints.add(new e4.g_2(constrainScope, fillWrapper, 1));
                constraints.add(new e4.g_2(constrainScope, new e4.w_2(e4.u_2.e), 0));
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
                final e4.i_2 target2 = constrainScope.c;
                final e4.k_2 targetEnd = target2.e;
                final e4.k_2 currentEnd = constrainScope.g;
                a2_2.a(currentEnd, targetEnd);
                a2_2.b(constrainScope.d, target2.b);
                a2_2.b(constrainScope.f, target2.d);
                final e4.k_2 referenceEnd = reference.e;
                final e4.k_2 startTarget = constrainScope.e;
                a2_2.a(startTarget, referenceEnd);
                final e4.w_2 fillWrapperEnd = new e4.w_2(fillSpec);
                final ArrayList constraintsEnd = constrainScope.b;
                constraintsEnd.add(new e4.g_2(constrainScope, fillWrapperEnd, 1));
                constraintsEnd.add(new e4.g_2(constrainScope, new e4.w_2(e4.u_2.g), 0));
                break;
        }
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an e4.h_2 throws ClassCastException. A null passes the cast and
        // then fails the check inside applyConstraints.
        applyConstraints((e4.h_2) obj);
        return kotlin.Unit.INSTANCE;
    }
}
