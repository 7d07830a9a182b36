package app.checkout.compose;

import app.screens.LoginFormScreen;

import app.wallet.ui.d0_2;

/**
 * Restart lambda for the login form. It checks that all callbacks and text are non-null, then
 * replays them.
 */
public final class LoginFormContent implements v60.n_2 {
    public final int changedFlags1;
    public final int changedFlags3;
    public final int changedFlags2;
    public final boolean enabled;
    public final v60.a_2 onLoginClick;
    public final String email;
    public final String password;
    public final int defaultFlags;
    public final v60.k_2 onEmailChanged;
    public final v60.k_2 onPasswordChanged;
    public final v60.a_2 validateEmail;
    public final v60.a_2 validatePassword;
    public final v60.a_2 onForgotPasswordClick;
    public final v60.a_2 onSignUpClicked;
    public final h2.r_2 modifier;
    public final int changedFlags;

    public LoginFormContent(v60.a_2 onLoginClick, h2.r_2 modifier, v60.k_2 onEmailChanged, v60.k_2 onPasswordChanged, v60.a_2 validateEmail, v60.a_2 validatePassword, v60.a_2 onForgotPasswordClick, v60.a_2 onSignUpClicked, String email, String password, boolean enabled, int changedFlags, int changedFlags1, int changedFlags2, int changedFlags3, int defaultFlags) {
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
        d0_2.m(this.onLoginClick, "$onLoginClick");
        d0_2.m(this.onEmailChanged, "$onEmailChanged");
        d0_2.m(this.onPasswordChanged, "$onPasswordChanged");
        d0_2.m(this.validateEmail, "$validateEmail");
        d0_2.m(this.validatePassword, "$validatePassword");
        d0_2.m(this.onForgotPasswordClick, "$onForgotPasswordClick");
        d0_2.m(this.onSignUpClicked, "$onSignUpClicked");
        d0_2.m(this.email, "$email");
        d0_2.m(this.password, "$password");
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
                (v1.n_2) composerArg,
                v1.s_2.r(this.changedFlags2 | 1),
                v1.s_2.r(this.changedFlags3),
                this.defaultFlags);
        return i60.b0_2.a;
    }
}
