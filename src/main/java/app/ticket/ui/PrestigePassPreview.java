/*
 * Builds a fully populated sample prestige pass with status Valid, empty lists and an image made
 * from a text bitmap. It passes the ticket to CoroutineLauncher.TicketCard under SEASON_PASS, with
 * a PreviewHandler as the click handler. The class is a stateless Function2 singleton.
 */
package app.ticket.ui;

import actions.PreviewHandler;

import android.graphics.Bitmap;

import app.tickets2.CategoryFilter;
import app.tickets2.PerksStatus;
import app.tickets2.BeldaVexType;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import kotlin.Unit;

import imaging.BitmapHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;

public final class PrestigePassPreview implements Function2 {
    public static final PrestigePassPreview instance = new PrestigePassPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.ComposerImpl skipComposer;
        // Skips recomposition when the changed flags report unchanged inputs and the composer
        // allows skipping.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            CategoryFilter categoryFilter = CategoryFilter.SEASON_PASS;
            PerksStatus status = PerksStatus.Valid;
            // The shared empty list is passed into both list-typed Ticket arguments.
            EmptyList emptyItems = kotlin.collections.EmptyList.INSTANCE;
            BeldaVexType passType = BeldaVexType.PRESTIGE;
            // BitmapHelper may return null here. checkNotNull then throws NullPointerException
            // before any ticket is built.
            Bitmap bitmap = BitmapHelper.fromText("test");
            Intrinsics.checkNotNull(bitmap);
            o2.h_2 image = new o2.h_2(bitmap);
            // This is the only sample that passes a non-null handler, new PreviewHandler(8). It
            // also passes its own changed and default flag values.
            CoroutineLauncher.TicketCard(null,
                    new Ticket("ex", "Prestige Pass \n\n Admission\n add", "causae", status, "contentiones", null,
                    "faucibus", "egestas", "putent", "moderatius", null, emptyItems, passType, "Alex Sample", "aptent",
                    false, "vocibus", null, null, false, emptyItems, null, image, "(555) 010-0199",
                    "sample.user@example.com", null, false, 402980896), categoryFilter, "", false, false,
                    new PreviewHandler(8), composer, 1797568, 1);
        }
        return Unit.INSTANCE;
    }
}
