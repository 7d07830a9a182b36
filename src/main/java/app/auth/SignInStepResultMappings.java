/*
 * Maps each AuthSignInStep ordinal to a case number, with 1 for CONFIRM_SIGN_UP, 2 for
 * CONFIRM_SIGN_IN_WITH_NEW_PASSWORD and 0 for every other step.
 */
package app.auth;

import com.amplifyframework.auth.result.step.AuthSignInStep;

public abstract class SignInStepResultMappings {
    public static final int[] $SwitchMap$com$amplifyframework$auth$result$step$AuthSignInStep;

    static {
        int[] map = new int[AuthSignInStep.values().length];
        // An enum constant absent at run time raises NoSuchFieldError, which is ignored, so its
        // entry is left at 0.
        try {
            map[AuthSignInStep.CONFIRM_SIGN_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AuthSignInStep.CONFIRM_SIGN_IN_WITH_NEW_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$auth$result$step$AuthSignInStep = map;
    }
}
