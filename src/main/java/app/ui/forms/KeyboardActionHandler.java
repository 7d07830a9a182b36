/*
 * Adapts a FocusManager call to Function1 so one class can serve keyboard-action callbacks and
 * callbacks that receive an Offset, selected by an int fixed at construction. Every branch ends by
 * calling m2.j_2.a with the stored FocusManager and returning Unit. The branches differ only in
 * how they cast the argument and whether they null-check first.
 */
package app.ui.forms;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

// FILE: app/ui/forms/KeyboardActionHandler.java
public final class KeyboardActionHandler
implements kotlin.jvm.functions.Function1 {
    /**
     * The only state besides the id, and it is passed unchanged to every branch's call.
     */
    public final androidx.compose.ui.focus.FocusManager focusManager;
    // selects which of the merged lambda bodies runs
    public final int classId;

    /**
     * No id check is made, and unlisted ids select the default branch at invoke time.
     */
    public KeyboardActionHandler(androidx.compose.ui.focus.FocusManager focusManager, int classId) {
        this.classId = classId;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object object) {
        androidx.compose.ui.geometry.Offset input;
        KeyboardActionScope scope;
        Unit unit = kotlin.Unit.INSTANCE;
        // Ids 1, 6, 7, 11, 14, 15 and unlisted ids cast to KeyboardActionScope and null-check it; 0, 2 to 5, 8 to
        // 10, 12 and 13 cast to androidx.compose.ui.geometry.Offset and skip the checks.
        switch (this.classId) {
            // Default serves ids 16 and above as well as negatives. It casts to
            // KeyboardActionScope, so an Offset passed here fails with ClassCastException before
            // the focus call.
            default: {
                scope = (KeyboardActionScope)object;
                // A null focusManager or scope throws here with its Kotlin parameter name before
                // m2.j_2.a runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 15: {
                scope = (KeyboardActionScope)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 14: {
                scope = (KeyboardActionScope)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            // Offset branches skip the null checks, so a null focusManager is passed straight to
            // m2.j_2.a.
            case 13: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 12: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 11: {
                scope = (KeyboardActionScope)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 10: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 9: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 8: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 7: {
                scope = (KeyboardActionScope)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 6: {
                scope = (KeyboardActionScope)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$focusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 5: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 4: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 3: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 2: {
                input = (androidx.compose.ui.geometry.Offset)object;
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 1: {
                scope = (KeyboardActionScope)object;
                // Id 1 names the manager $localFocusManager in its null-check message, unlike the
                // other checked ids; its behaviour is otherwise the same.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.focusManager, "$localFocusManager");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                m2.j_2.a(this.focusManager);
                return unit;
            }
            case 0: 
        }
        // Reached only by id 0, whose empty case leaves the switch, so it takes the unchecked
        // Offset path like ids 2 to 5.
        input = (androidx.compose.ui.geometry.Offset)object;
        m2.j_2.a(this.focusManager);
        return unit;
    }
}
