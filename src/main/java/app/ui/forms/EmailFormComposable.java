/*
 * Wraps one of two composable calls as a Function2 that takes a Composer and an Integer. Each
 * constructor captures the call's arguments plus its changed and defaults flags, and invoke
 * replays them. Id 0 is set by the Modifier/FormState constructor and passes its arguments to
 * EmailFormContent.show after null-checking the state and all seven callbacks. Id 1 is set by the
 * LifecycleOwner constructor and passes its arguments to ScreenHost.show without any null checks.
 * All fields are final, so each invoke on an instance repeats the same arguments.
 */
package app.ui.forms;

import app.screens.ScreenHost;

import androidx.lifecycle.LifecycleOwner;

import app.ui.email.EmailFormContent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.RecomposeScopeImplKt;

// FILE: app/ui/forms/EmailFormComposable.java
public final class EmailFormComposable
implements kotlin.jvm.functions.Function2 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    public final kotlin.jvm.functions.Function0 onCallSupport;
    public final int changed;
    public final int defaults;
    public final i60.e_2 onEmailChanged;
    public final kotlin.jvm.functions.Function0 onEmailSupport;
    public final kotlin.jvm.functions.Function0 onSendVerificationCode;
    public final kotlin.jvm.functions.Function0 onValidateEmail;
    /**
     * Holds a LifecycleOwner for id 1 and a Modifier for id 0. invoke casts it back according to
     * classId, so the value stored and the id must stay paired.
     */
    public final Object scope;
    /**
     * Holds a FormState for id 0 and a Function0 for id 1. The matching branch of invoke relies on
     * that type.
     */
    public final Object state;
    public final kotlin.jvm.functions.Function0 onClose;

    /**
     * This form sets id 1: the LifecycleOwner goes into scope and the sixth and seventh callbacks are stored
     * in state and onEmailChanged, fields whose names fit only the other constructor.
     */
    public EmailFormComposable(LifecycleOwner a02, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, kotlin.jvm.functions.Function0 function06, kotlin.jvm.functions.Function0 function07, int n, int n2) {
        this.classId = 1;
        this.scope = a02;
        this.onClose = function0;
        this.onValidateEmail = function02;
        this.onSendVerificationCode = function03;
        this.onEmailSupport = function04;
        this.onCallSupport = function05;
        this.state = function06;
        // The cast happens at construction, so a seventh Function0 that is not an i60.e_2 throws
        // ClassCastException here rather than during invoke.
        this.onEmailChanged = (i60.e_2)function07;
        // Both flag words are stored unmodified, and the adjustment to changed is applied on each
        // invoke.
        this.changed = n;
        this.defaults = n2;
    }

    /**
     * This constructor sets id 0. function1 goes into onEmailChanged through a cast to i60.e_2, so
     * a Function1 of another type fails here with ClassCastException.
     */
    public EmailFormComposable(androidx.compose.ui.Modifier modifier, FormState formState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, int n, int n2) {
        this.classId = 0;
        this.scope = modifier;
        this.state = formState;
        this.onClose = function0;
        this.onEmailChanged = (i60.e_2)function1;
        this.onValidateEmail = function02;
        this.onSendVerificationCode = function03;
        this.onEmailSupport = function04;
        this.onCallSupport = function05;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = kotlin.Unit.INSTANCE;
        // The constructors only ever set ids 0 and 1, so the default branch serves id 1 and case 0
        // serves the Modifier/FormState form.
        switch (this.classId) {
            default: {
                LifecycleOwner owner = (LifecycleOwner)this.scope;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0)this.state;
                // onEmailChanged is read back as a Function0 here, matching what the id 1
                // constructor stored in it.
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0)this.onEmailChanged;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Integer)object2).intValue();
                // The changed flags get bit 0 set via changed | 1 before RecomposeScopeImplKt.r; dropping the | 1
                // would change the value passed on.
                ScreenHost.show(owner, this.onClose, this.onValidateEmail, this.onSendVerificationCode, this.onEmailSupport, this.onCallSupport, function0, function02, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            }
            case 0: 
        }
        // Id 0 path: its case label is empty, so control leaves the switch and continues here.
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.scope;
        FormState formState = (FormState)this.state;
        kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1)this.onEmailChanged;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        ((Integer)object2).intValue();
        // The checks run before drawing, so a null state or callback throws with its
        // captured-parameter name and EmailFormContent.show is never called. The Modifier and the
        // Composer are not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formState, "$state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onClose, "$onClose");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onEmailChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onValidateEmail, "$onValidateEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onSendVerificationCode, "$onSendVerificationCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onEmailSupport, "$onEmailSupport");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onCallSupport, "$onCallSupport");
        EmailFormContent.show(modifier, formState, this.onClose, function1, this.onValidateEmail, this.onSendVerificationCode, this.onEmailSupport, this.onCallSupport, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return unit;
    }
}
