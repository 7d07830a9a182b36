/*
 * Preview content that draws one TicketCard of type PRE_K with fixed sample text, an empty photo
 * string and a click handler built from IndexedProviderLambda(21), so the card can be seen without
 * real ticket data.
 */
package app.wallet.ui;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier.Companion;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.poi.IndexedProviderLambda;
import app.poidetails.TicketCard;
import app.tickets2.BeldaVexType;

public final class PassCardPreview implements Function2 {
    public static final PassCardPreview INSTANCE = new PassCardPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the masked flags equal 0b0010 and the composer is skipping; changed = 2
        // may skip, while changed = 3 gives 0b0011 and always draws.
        if ((((Number) changedArg).intValue() & 0b1011) == 0b0010) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.getSkipping()) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // No modifier is set beyond symmetricPadding with 0 and 24; the final three integers are
        // flag words passed unchanged to TicketCard.render.
        TicketCard.render(
                PaddingKt.symmetricPadding(androidx.compose.ui.Modifier.Companion, 0f, 24f, 1),
                BeldaVexType.PRE_K,
                "Pre-K Pass",
                "Jordan Ellis",
                "",
                "1/1/2024",
                "Sfsg",
                false,
                null,
                new IndexedProviderLambda(21),
                true,
                false,
                false,
                composer,
                819686838,
                6,
                6400
        );
        return Unit.INSTANCE;
    }
}
