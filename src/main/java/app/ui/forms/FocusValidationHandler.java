/*
 * Reacts to focus changes on a form field and decides when to run a validation callback, using a
 * MutableState to remember focus history. The default branch and id 1 store the key of the focused
 * field, the password key and the email key respectively, and validate when that same field loses
 * focus. Id 0 keeps a Boolean that turns true on the first focus, and from then on it validates on
 * every loss of focus.
 */
package app.ui.forms;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.runtime.MutableState;

// FILE: app/ui/forms/FocusValidationHandler.java
public final class FocusValidationHandler
implements kotlin.jvm.functions.Function1 {
    /**
     * Shared with the caller's composition state, so writes here are visible to whatever else
     * reads that MutableState.
     */
    public final MutableState delegate;
    // selects which of the merged lambda bodies runs
    public final int classId;
    public final kotlin.jvm.functions.Function0 onValidate;

    /**
     * delegate must hold a String for every id except 0, where it must hold a Boolean. The id
     * alone decides which cast invoke applies.
     */
    public FocusValidationHandler(kotlin.jvm.functions.Function0 onValidate, MutableState mutableState, int classId) {
        this.classId = classId;
        this.onValidate = onValidate;
        this.delegate = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = kotlin.Unit.INSTANCE;
        // key keeps this initial value unless the field gains focus, so any loss of focus
        // overwrites the stored key with it.
        String key = "";
        switch (this.classId) {
            default: {
                FocusState focusState = (FocusState)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onValidate, "$validatePassword");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.delegate, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "focusState");
                String fieldKey = "CfFormField_Pwd";
                // On focus the field's key is recorded. On blur, validation runs only if this
                // field's key was the one stored. For example, stored "CfFormField_Pwd" plus a
                // blur triggers validation and then replaces the stored key, so a second blur
                // finds no match and does not validate again.
                if (focusState.isFocused()) {
                    key = fieldKey;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual((String)this.delegate.getValue(), fieldKey)) {
                    this.onValidate.invoke();
                }
                // This write comes after the comparison so the check sees the previous value.
                // Writing first would make the comparison fail and stop validation from firing.
                this.delegate.setValue(key);
                return unit;
            }
            case 1: {
                FocusState focusState = (FocusState)object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onValidate, "$validateEmail");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.delegate, "$focusedTextKey$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "focusState");
                String fieldKey = "CfFormField_Email";
                if (focusState.isFocused()) {
                    key = fieldKey;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual((String)this.delegate.getValue(), fieldKey)) {
                    this.onValidate.invoke();
                }
                // Same ordering rule as the password branch: compare with the old key, then store
                // the new one.
                this.delegate.setValue(key);
                return unit;
            }
            case 0: 
        }
        FocusState focusState = (FocusState)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onValidate, "$onValidateEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.delegate, "$wasEmailFocused$delegate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusState, "focusState");
        FocusState focusStateImpl = focusState;
        // The flag is set true on focus and never reset in this class, so after the first focus
        // every later blur triggers validation.
        if (focusStateImpl.isFocused()) {
            this.delegate.setValue(Boolean.TRUE);
        }
        // validate once the field loses focus after having been focused
        if (!focusStateImpl.isFocused() && (Boolean)this.delegate.getValue()) {
            this.onValidate.invoke();
        }
        return unit;
    }
}
