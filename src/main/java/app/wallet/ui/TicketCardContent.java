/*
 * Captures every argument of one TicketCard.render call so the card can be drawn again later with
 * the same values when invoked with a composer. invoke reads the captured fields, checks the
 * required ones by name, adjusts the stored flag words and passes everything to TicketCard.render
 * in the same order the constructor takes them.
 */
package app.wallet.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.poidetails.TicketCard;
import app.tickets2.BeldaVexType;

public final class TicketCardContent implements Function2 {

    /**
     * Not checked in invoke, so it may be null and is passed through as is.
     */
    public final Modifier modifier;
    public final BeldaVexType type;
    public final String ticketName;
    public final String personName;
    public final String personPhoto;
    public final String expirationDate;
    public final String barcode;
    public final boolean highlighted;
    /**
     * Also not checked in invoke; it is passed through unchanged, null included.
     */
    public final List items;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isHidden;
    /**
     * The first flag word; invoke sets its lowest bit before running it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * The second flag word; invoke runs it through updateChangedFlags without adding any bit.
     */
    public final int nextChangedFlags;
    /**
     * Passed to TicketCard.render unchanged on every invoke.
     */
    public final int defaultFlags;

    public TicketCardContent(
            Modifier modifier,
            BeldaVexType type,
            String ticketName,
            String personName,
            String personPhoto,
            String expirationDate,
            String barcode,
            boolean highlighted,
            List items,
            Function0 onClick,
            boolean isEnabled,
            boolean isLoading,
            boolean isHidden,
            int changedFlags,
            int nextChangedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.type = type;
        this.ticketName = ticketName;
        this.personName = personName;
        this.personPhoto = personPhoto;
        this.expirationDate = expirationDate;
        this.barcode = barcode;
        this.highlighted = highlighted;
        this.items = items;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isHidden = isHidden;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Re-renders the ticket card with the captured arguments on recomposition.
    @Override
    public Object invoke(Object composerArg, Object changedFlagArg) {
        Modifier mod = this.modifier;
        boolean showShadow = this.highlighted;
        List content = this.items;
        boolean isEnabled = this.isEnabled;
        boolean isLoading = this.isLoading;
        boolean isHidden = this.isHidden;
        Composer composer = (Composer) composerArg;
        ((Integer) changedFlagArg).intValue();

        BeldaVexType type = this.type;
        // Only type, the five strings and onClick are checked by name; modifier and items are not.
        WalletSupport.checkNotNullParameter(type, "$type");

        String ticketName = this.ticketName;
        WalletSupport.checkNotNullParameter(ticketName, "$ticketName");

        String personName = this.personName;
        WalletSupport.checkNotNullParameter(personName, "$personName");

        String personPhoto = this.personPhoto;
        WalletSupport.checkNotNullParameter(personPhoto, "$personPhoto");

        String expirationDate = this.expirationDate;
        WalletSupport.checkNotNullParameter(expirationDate, "$expirationDate");

        String barcode = this.barcode;
        WalletSupport.checkNotNullParameter(barcode, "$barcode");

        Function0 handler = this.onClick;
        WalletSupport.checkNotNullParameter(handler, "$onClick");

        Composer c2 = composer;
        // Bit 0 is set in changedFlags on every invoke before updateChangedFlags; for example a
        // stored 0b0100 becomes 0b0101 before the update.
        int currentFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0b0001);

        // The incoming changed argument plays no part here; only the captured flag words reach
        // TicketCard.render.
        TicketCard.render(
                mod, type, ticketName, personName, personPhoto, expirationDate, barcode,
                showShadow, content, handler, isEnabled, isLoading, isHidden,
                c2, currentFlags, RecomposeScopeImplKt.updateChangedFlags(this.nextChangedFlags), this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
