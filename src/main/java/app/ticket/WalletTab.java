/*
 * Fixed set of wallet tabs. Each tab pairs a string resource id for its title with a test tag
 * string. Declaration order is the order `WalletViewState` walks when it builds its visible tab
 * list.
 */
package app.ticket;

import com.cedarfair.dorneypark.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum WalletTab {
    PassesAndTickets(R.string.passesAndTickets, "link_tab_passes_tickets"),
    PassPerks(R.string.passPerks, "link_tab_pass_perks"),
    Pay(R.string.pay, "link_tab_pay");

    private final int titleResId;
    @NotNull
    private final String testTag;

    /**
     * Built once from `values()` when the class loads and shared by every `getEntries` call.
     */
    private static final EnumEntries<WalletTab> entries  = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WalletTab> getEntries() {
        return entries;
    }

    WalletTab(int titleResId, String testTag) {
        this.titleResId = titleResId;
        this.testTag = testTag;
    }

    @NotNull
    public final String getTestTag() {
        return this.testTag;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
