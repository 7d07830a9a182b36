/*
 * Calls CoroutineLauncher.TicketCard again with arguments captured at construction. The composer
 * and changed value come from the caller. It is built with a modifier, ticket, filter, heading,
 * two flags, a click handler, the changed flags, the default flags and a case index. Both case
 * values take the same path.
 */
package app.ticket.ui;

import app.tickets2.CategoryFilter;
import app.tickets2.Ticket;

import cards.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TicketHeadingContent implements Function2 {
    /**
     * Selects the switch branch. Every value, including 0, ends in an identical TicketCard call.
     */
    public final int caseIndex;
    public final androidx.compose.ui.Modifier modifier;
    public final Ticket ticket;
    public final CategoryFilter type;
    public final String headingCategory;
    public final boolean expanded;
    public final boolean selected;
    public final Function1 onClick;
    /**
     * The caller's original changed flags. They are reused on the restart rather than taken from
     * the changedArg passed to invoke.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as TicketCard's final argument.
     */
    public final int defaultFlags;

    public TicketHeadingContent(androidx.compose.ui.Modifier modifier, Ticket ticket, CategoryFilter type, String headingCategory, boolean expanded, boolean selected, Function1 onClick, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.ticket = ticket;
        this.type = type;
        this.headingCategory = headingCategory;
        this.expanded = expanded;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // Restarts the ticket card composable with the captured arguments
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        String str = this.headingCategory;
        CategoryFilter categoryFilter = this.type;
        Ticket ticket = this.ticket;
        // Case 0 and the default branch differ in nothing, so any caseIndex gives the same result.
        switch (this.caseIndex) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    boolean z = this.expanded;
                    boolean z2 = this.selected;
                    Function1 onClick = this.onClick;
                    int defaults = this.defaultFlags;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The ticket, filter and heading must be non-null. A null throws here, before
                    // TicketCard runs. The modifier and onClick are not checked, and the previews
                    // pass null for both.
                    Intrinsics.checkNotNullParameter(ticket, "$ticket");
                    Intrinsics.checkNotNullParameter(categoryFilter, "$type");
                    Intrinsics.checkNotNullParameter(str, "$headingCategory");
                    // The lowest bit of the captured flags is set before updateChangedFlags. For
                    // example, captured flags 6 become 7, while odd flags stay as they are.
                    CoroutineLauncher.TicketCard(modifier, ticket, categoryFilter, str, z, z2, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
            default:
                {
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    boolean z = this.expanded;
                    boolean z2 = this.selected;
                    Function1 onClick = this.onClick;
                    int defaults = this.defaultFlags;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(ticket, "$ticket");
                    Intrinsics.checkNotNullParameter(categoryFilter, "$type");
                    Intrinsics.checkNotNullParameter(str, "$headingCategory");
                    // Same call as case 0, with the same flag handling.
                    CoroutineLauncher.TicketCard(modifier, ticket, categoryFilter, str, z, z2, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return unit;
                }
        }
    }
}
