/*
 * Composable body that renders `SignUpForm.content` with null for all thirteen leading arguments
 * and a fixed default mask. It first runs the same skip test as the other composable bodies.
 */
package app.wallet.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.signup.SignUpForm;

public final class SignUpFormPreview implements Function2 {
    public static final SignUpFormPreview INSTANCE = new SignUpFormPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // If this flag test passes and the composer is skipping, the form is not emitted again.
        if ((((Number) obj2).intValue() & 11) == 2) {
            composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SignUpForm.content(null, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 8191);
        return Unit.INSTANCE;
    }
}
