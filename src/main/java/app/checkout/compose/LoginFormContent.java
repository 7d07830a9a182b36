/*
 * Re-runs LoginFormScreen.render with the login form's callbacks, email, password, enabled flag
 * and the flag words captured at construction. invoke ignores its own change bits and uses only
 * the stored ones, so every value must already be captured when the object is built.
 */
package app.checkout.compose;

import app.screens.LoginFormScreen;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFormContent implements kotlin.jvm.functions.Function2 {
    public final int changedFlags1;
    public final int changedFlags3;
    public final int changedFlags2;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onLoginClick;
    public final String email;
    public final String password;
    /**
     * Handed to render unchanged as the last argument.
     */
    public final int defaultFlags;
    public final kotlin.jvm.functions.Function1 onEmailChanged;
    public final kotlin.jvm.functions.Function1 onPasswordChanged;
    public final kotlin.jvm.functions.Function0 validateEmail;
    public final kotlin.jvm.functions.Function0 validatePassword;
    public final kotlin.jvm.functions.Function0 onForgotPasswordClick;
    public final kotlin.jvm.functions.Function0 onSignUpClicked;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    /**
     * Parameters are stored exactly as given; nothing is validated until invoke runs.
     */
    public LoginFormContent(kotlin.jvm.functions.Function0 onLoginClick, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onEmailChanged, kotlin.jvm.functions.Function1 onPasswordChanged, kotlin.jvm.functions.Function0 validateEmail, kotlin.jvm.functions.Function0 validatePassword, kotlin.jvm.functions.Function0 onForgotPasswordClick, kotlin.jvm.functions.Function0 onSignUpClicked, String email, String password, boolean enabled, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3, int defaultFlags) {
        this.onLoginClick = onLoginClick;
        this.modifier = modifier;
        this.onEmailChanged = onEmailChanged;
        this.onPasswordChanged = onPasswordChanged;
        this.validateEmail = validateEmail;
        this.validatePassword = validatePassword;
        this.onForgotPasswordClick = onForgotPasswordClick;
        this.onSignUpClicked = onSignUpClicked;
        this.email = email;
        this.password = password;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every callback and both strings are checked for null before rendering. The modifier is
        // the only reference passed on without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onLoginClick, "$onLoginClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onEmailChanged, "$onEmailChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onPasswordChanged, "$onPasswordChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.validateEmail, "$validateEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.validatePassword, "$validatePassword");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onForgotPasswordClick, "$onForgotPasswordClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.onSignUpClicked, "$onSignUpClicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.email, "$email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.password, "$password");
        // Argument order must match render: the seven callbacks with the modifier second, then
        // email, password and enabled, then changedFlags and changedFlags1 raw, then the composer.
        // After the composer, changedFlags2 goes through updateChangedFlags with bit 1 set,
        // changedFlags3 goes through it without that bit, and defaultFlags goes unchanged.
        LoginFormScreen.render(
                this.onLoginClick,
                this.modifier,
                this.onEmailChanged,
                this.onPasswordChanged,
                this.validateEmail,
                this.validatePassword,
                this.onForgotPasswordClick,
                this.onSignUpClicked,
                this.email,
                this.password,
                this.enabled,
                this.changedFlags,
                this.changedFlags1,
                (androidx.compose.runtime.Composer) composerArg,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3),
                this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
