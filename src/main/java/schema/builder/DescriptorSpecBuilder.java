/*
 * A single Function1 implementation serves many unrelated callbacks: the constructor's kind
 * selects a branch in invoke, and target holds the captured object. Kinds 0 and 1 copy a
 * collection from the target into a list writer. Kinds 2 to 12 copy string, number or object maps
 * into a map writer. Kind 13 looks up a built-in class by name, 14 forwards a descriptor to the
 * target, and 15 and 16 test a descriptor. Kinds 17, 18 and any other value resume, abort or call
 * f on the target. The helper methods switch on kind again, so each must be called on an instance
 * whose kind matches the branch that calls it.
 */
package schema.builder;

import app.screens.o_2;

import kotlin.Unit;

import i70.p_2;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.flow.internal.AbortFlowException;

import kt.b_2;

import l70.d_2;
import l70.g_2;
import l70.m_2;
import l70.s_2;

import app.ui.compose2.j_2;
import app.ui.compose2.r1_2;
import app.ui.compose2.t_2;

import n9.f_2;

import o70.f0_2;
import o70.z_2;

import app.serial.c_2;

import app.mapper.e_2;

import t9.l2_2;
import t9.q1_2;
import t9.r0_2;
import t9.t0_2;
import t9.t1_2;

import kotlin.jvm.functions.Function1;

import z9.j0_2;
import z9.u_2;
import z9.y_2;

// Shared callback for several lambdas: kind selects the behaviour, target is the captured value.
public final class DescriptorSpecBuilder implements Function1 {
    /**
     * Fixed at construction and re-read by every helper, so a helper called on an instance of
     * another kind takes that kind's branch or its default.
     */
    public final int kind;
    /**
     * Cast to a different type for each kind; pairing a kind with a target of the wrong type fails
     * with ClassCastException.
     */
    public final Object target;

    public DescriptorSpecBuilder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Each branch that only writes returns Unit, the value a Kotlin function returning
            // nothing is expected to produce.
            case 0:
                writeListFields((c_2) arg);
                return kotlin.Unit.INSTANCE;
            case 1:
                writeListFields((c_2) arg);
                return kotlin.Unit.INSTANCE;
            case 2:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 3:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 4:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 5:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 6:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 7:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 8:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 9:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 10:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 11:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 12:
                writeMapFields((ob.d_2) arg);
                return kotlin.Unit.INSTANCE;
            case 13:
                // Resolves the name in the member scope of package p_2.j within the target's
                // module; the lookup is tagged FROM_BUILTINS.
                j80.g_2 name = (j80.g_2) arg;
                f0_2 module = ((i70.i_2) target).k();
                j80.c_2 fqName = p_2.j;
                t80.a_2 memberScope = ((z_2) module.B(fqName)).g;
                // With no scope, i70.i_2.a(11) is called, and the following throw null raises
                // NullPointerException if that call returns.
                if (memberScope == null) {
                    i70.i_2.a(11);
                    throw null;
                }
                l70.j_2 classifier = memberScope.b(name, s70.e_2.FROM_BUILTINS);
                // Both a missing classifier and one that is not a g_2 end in AssertionError, so a
                // caller gets either a non-null g_2 or an exception.
                if (classifier == null) {
                    throw new AssertionError("Built-in class " + fqName.c(name) + " is not found");
                }
                if (classifier instanceof g_2) {
                    return (g_2) classifier;
                }
                throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
            case 14:
                d_2 descriptor = (d_2) arg;
                // A null descriptor is rejected with IllegalArgumentException naming the parameter
                // before the target sees it.
                if (descriptor == null) {
                    Object[] formatArgs = new Object[3];
                    formatArgs[0] = "descriptor";
                    formatArgs[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1";
                    formatArgs[2] = "invoke";
                    String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", formatArgs);
                    throw new IllegalArgumentException(format);
                }
                ((u70.a_2) target).a.a(descriptor);
                return kotlin.Unit.INSTANCE;
            case 15:
                return matchesDescriptor((d_2) arg);
            case 16:
                return matchesDescriptor((d_2) arg);
            case 17:
                ((j_2) target).resumeWith(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 18:
                // The same target is cast to both t_2 and r1_2; it is aborted only while still
                // active, with an AbortFlowException carrying the owner, so repeat calls after
                // cancellation do nothing.
                t_2 flowOwner = (t_2) target;
                r1_2 job = (r1_2) flowOwner;
                if (job.isActive()) {
                    job.a(new AbortFlowException(flowOwner));
                }
                return kotlin.Unit.INSTANCE;
            // Reached by any kind not matched above, including negative values and values above
            // 18; arg is ignored.
            default:
                ((b_2) target).f();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 passes each element of the target's i collection, cast to String, to h. Every other
     * kind, not just 1, treats the target as s8.d_2 and wraps each element of c with e_2.b in an
     * ob.j_2 before passing it to j.
     */
    public final void writeListFields(c_2 listField) {
        switch (this.kind) {
            case 0:
                Iterator it = ((m8.b_2) this.target).i.iterator();
                while (it.hasNext()) {
                    listField.h((String) it.next());
                }
                return;
            default:
                for (Object item : ((s8.d_2) this.target).c) {
                    listField.j(new ob.j_2(item, e_2.b));
                }
                return;
        }
    }

    /**
     * Each case forwards every entry of the target's map in that map's iteration order. String
     * maps use d, double maps are unboxed and use g, and object maps wrap each value with a
     * per-kind second object in ob.j_2 and use i. The default covers kind 12 and any unmatched
     * kind.
     */
    public final void writeMapFields(ob.d_2 mapField) {
        switch (this.kind) {
            case 2:
                for (Map.Entry<String, String> entry : ((n9.c_2) this.target).b.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 3:
                for (Map.Entry<String, String> entry : ((f_2) this.target).b.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 4:
                for (Map.Entry<String, String> entry : ((r0_2) this.target).c.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 5:
                for (Map.Entry<String, String> entry : ((t0_2) this.target).c.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 6:
                for (Map.Entry<String, String> entry : ((q1_2) this.target).c.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 7:
                for (Map.Entry<String, String> entry : ((t1_2) this.target).c.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 8:
                for (Map.Entry<String, String> entry : ((l2_2) this.target).c.entrySet()) {
                    mapField.d(entry.getKey(), entry.getValue());
                }
                return;
            case 9:
                for (Map.Entry<String, Double> entry : ((u_2) this.target).g.entrySet()) {
                    // Unboxing with doubleValue throws NullPointerException when a map value is
                    // null.
                    mapField.g(entry.getKey(), entry.getValue().doubleValue());
                }
                return;
            case 10:
                for (Map.Entry<String, y_2> entry : ((z9.b0_2) this.target).b.entrySet()) {
                    mapField.i(entry.getKey(), new ob.j_2(entry.getValue(), aa.m_2.b));
                }
                return;
            case 11:
                for (Map.Entry<String, z9.b0_2> entry : ((z9.d0_2) this.target).a.entrySet()) {
                    mapField.i(entry.getKey(), new ob.j_2(entry.getValue(), o_2.b));
                }
                return;
            default:
                for (Map.Entry<String, Double> entry : ((j0_2) this.target).g.entrySet()) {
                    mapField.g(entry.getKey(), entry.getValue().doubleValue());
                }
                return;
        }
    }

    /**
     * Repeats invoke's kinds 17, 18 and default for a failure and ignores the cause; any other
     * kind, including 0 to 16, takes the default and casts the target to b_2.
     */
    public final void handleFailure(Throwable cause) {
        switch (this.kind) {
            case 17:
                ((j_2) this.target).resumeWith(kotlin.Unit.INSTANCE);
                return;
            case 18:
                t_2 flowOwner = (t_2) this.target;
                r1_2 job = (r1_2) flowOwner;
                if (job.isActive()) {
                    job.a(new AbortFlowException(flowOwner));
                    return;
                }
                return;
            default:
                ((b_2) this.target).f();
                return;
        }
    }

    /**
     * Kind 15 returns true only when the descriptor's d_4 result is the very same object as the
     * target. Every other kind returns false when s_2.e holds for the visibility, and otherwise
     * returns true only when s_2.c with s_2.n, the descriptor and the target returns null.
     */
    public final Boolean matchesDescriptor(d_2 descriptor) {
        switch (this.kind) {
            case 15:
                return Boolean.valueOf(descriptor.d_4() == ((m_2) this.target));
            default:
                if (s_2.e(descriptor.getVisibility())) {
                    return Boolean.FALSE;
                }
                g_2 from = (g_2) this.target;
                // A null target calls s_2.a(3), and the following throw null raises
                // NullPointerException if that call returns.
                if (from == null) {
                    s_2.a(3);
                    throw null;
                }
                return Boolean.valueOf(s_2.c(s_2.n, descriptor, from) == null);
        }
    }
}
