/*
 * Holds an optional sublabel and a required click callback as one ActionItem variant, with value
 * equality over both.
 */
package app.ui.action;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAction extends ActionItem {
    public final String sublabel;
    public final Function0 onClick;

    public MenuAction(String sublabel, Function0 onClick) {
        super();
        // Only onClick is checked; sublabel may be null.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.sublabel = sublabel;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof MenuAction)) {
                return false;
            }
            MenuAction menuAction = (MenuAction) other;
            // onClick is compared with its own equals, so two menus with the same sublabel but
            // different function objects may be unequal.
            return Intrinsics.areEqual(this.sublabel, menuAction.sublabel) && Intrinsics.areEqual(this.onClick, menuAction.onClick);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String sublabel = this.sublabel;
        // A null sublabel hashes as 0, leaving only onClick's hash.
        int hashCode = sublabel == null ? 0 : sublabel.hashCode();
        return this.onClick.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "Menu(sublabel=" + this.sublabel + ", onClick=" + this.onClick + ')';
    }
}
