package app.ui.forms;

import app.screens.ScreenHost;

import androidx.lifecycle.a0_2;

import app.ui.email.EmailFormContent;

import i60.b0_2;

import app.wallet.ui.d0_2;

import v1.s_2;

// FILE: app/ui/forms/EmailFormComposable.java
public final class EmailFormComposable
implements v60.n_2 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    public final v60.a_2 onCallSupport;
    public final int changed;
    public final int defaults;
    public final i60.e_2 onEmailChanged;
    public final v60.a_2 onEmailSupport;
    public final v60.a_2 onSendVerificationCode;
    public final v60.a_2 onValidateEmail;
    public final Object scope;
    public final Object state;
    public final v60.a_2 onClose;

    /**
     * This form sets id 1: the a0_2 goes into scope and the sixth and seventh callbacks are stored
     * in state and onEmailChanged, fields whose names fit only the other constructor.
     */
    public EmailFormComposable(a0_2 a02, v60.a_2 function0, v60.a_2 function02, v60.a_2 function03, v60.a_2 function04, v60.a_2 function05, v60.a_2 function06, v60.a_2 function07, int n, int n2) {
        this.classId = 1;
        this.scope = a02;
        this.onClose = function0;
        this.onValidateEmail = function02;
        this.onSendVerificationCode = function03;
        this.onEmailSupport = function04;
        this.onCallSupport = function05;
        this.state = function06;
        this.onEmailChanged = function07;
        this.changed = n;
        this.defaults = n2;
    }

    /**
     * This form sets id 0 and stores the fields under their real meaning.
     */
    public EmailFormComposable(h2.r_2 modifier, FormState formState, v60.a_2 function0, v60.k_2 function1, v60.a_2 function02, v60.a_2 function03, v60.a_2 function04, v60.a_2 function05, int n, int n2) {
        this.classId = 0;
        this.scope = modifier;
        this.state = formState;
        this.onClose = function0;
        this.onEmailChanged = function1;
        this.onValidateEmail = function02;
        this.onSendVerificationCode = function03;
        this.onEmailSupport = function04;
        this.onCallSupport = function05;
        this.changed = n;
        this.defaults = n2;
    }

    /**
     * The second argument is cast to Integer and unboxed, so a null or non-Integer value throws
     * before anything is drawn.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        b0_2 unit = b0_2.a;
        switch (this.classId) {
            // Id 1 and any id other than 0 take this branch and re-read state and onEmailChanged
            // as a_2 callbacks; they are passed to ScreenHost.show in that order.
            default: {
                a0_2 owner = (a0_2)this.scope;
                v60.a_2 function0 = (v60.a_2)this.state;
                v60.a_2 function02 = (v60.a_2)this.onEmailChanged;
                v1.n_2 composer = (v1.n_2)object;
                ((Integer)object2).intValue();
                // The changed flags get bit 0 set via changed | 1 before s_2.r; dropping the | 1
                // would change the value passed on.
                ScreenHost.show(owner, this.onClose, this.onValidateEmail, this.onSendVerificationCode, this.onEmailSupport, this.onCallSupport, function0, function02, composer, s_2.r(this.changed | 1), this.defaults);
                return unit;
            }
            case 0: 
        }
        h2.r_2 modifier = (h2.r_2)this.scope;
        FormState formState = (FormState)this.state;
        v60.k_2 function1 = (v60.k_2)this.onEmailChanged;
        v1.n_2 composer = (v1.n_2)object;
        ((Integer)object2).intValue();
        // These checks run before the call, so a null callback fails here with its parameter name
        // instead of inside EmailFormContent.
        d0_2.m(formState, "$state");
        d0_2.m(this.onClose, "$onClose");
        d0_2.m(function1, "$onEmailChanged");
        d0_2.m(this.onValidateEmail, "$onValidateEmail");
        d0_2.m(this.onSendVerificationCode, "$onSendVerificationCode");
        d0_2.m(this.onEmailSupport, "$onEmailSupport");
        d0_2.m(this.onCallSupport, "$onCallSupport");
        EmailFormContent.show(modifier, formState, this.onClose, function1, this.onValidateEmail, this.onSendVerificationCode, this.onEmailSupport, this.onCallSupport, composer, s_2.r(this.changed | 1), this.defaults);
        return unit;
    }
}
