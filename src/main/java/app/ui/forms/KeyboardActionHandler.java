package app.ui.forms;

import i1.n1_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

// FILE: app/ui/forms/KeyboardActionHandler.java
public final class KeyboardActionHandler
implements kotlin.jvm.functions.Function1 {
    /**
     * The same focus manager is used by every id.
     */
    public final m2.j_2 focusManager;
    // selects which of the merged lambda bodies runs
    public final int classId;

    /**
     * The id only decides how the argument is cast and which null checks run; every branch ends in
     * the same m2.j_2.a call.
     */
    public KeyboardActionHandler(m2.j_2 focusManager, int n) {
        this.classId = n;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object object) {
        n2.c_2 input;
        n1_2 scope;
        Unit unit = kotlin.Unit.INSTANCE;
        // Ids 1, 6, 7, 11, 14, 15 and unlisted ids cast to n1_2 and null-check it; 0, 2 to 5, 8 to
        // 10, 12 and 13 cast to n2.c_2 and skip the checks.
        switch (this.classId) {
            default: {
                scope = (n1_2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 15: {
                scope = (n1_2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 14: {
                scope = (n1_2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 13: {
                // The cast value is otherwise unused, but a wrong argument type still throws here.
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 12: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 11: {
                scope = (n1_2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 10: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 9: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 8: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 7: {
                scope = (n1_2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 6: {
                scope = (n1_2)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 5: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 4: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 3: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 2: {
                input = (n2.c_2)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 1: {
                scope = (n1_2)object;
                // Only this branch reports the name $localFocusManager on failure; the action is
                // otherwise identical.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$localFocusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 0: 
        }
        input = (n2.c_2)object;
        m2.j_2.a(this.focusManager);
        return unit;
    }
}
