/*
 * Compose content that shows LookupForm with a default LookupState and a ChangeMailEventHandler,
 * skipping when the composer allows it.
 */
package app.lookup;

import app.changemail.ChangeMailEventHandler;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import poidetails.LookupFormContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class LookupFormComposable implements Function2 {
    public static final LookupFormComposable INSTANCE = new LookupFormComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        if ((flags & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Mask 1023 sets all ten default bits. The state therefore gets an empty birthday
            // field, no tickets, and an empty ticket id, names and email; the null email argument
            // is ignored.
            LookupFormContent.LookupForm(null, new LookupState(null, 1023), new ChangeMailEventHandler(12), composer, 448, 1);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
