/*
 * Holds an optional date and a required name as one ActionItem variant, compared, hashed and
 * printed by both values.
 */
package app.ui.action;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AddToCalendarAction extends ActionItem {
    public final Date nextShow;
    public final String showName;

    public AddToCalendarAction(Date nextShow, String showName) {
        super();
        // showName must be non-null or construction fails; nextShow may be null.
        Intrinsics.checkNotNullParameter(showName, "showName");
        this.nextShow = nextShow;
        this.showName = showName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AddToCalendarAction)) {
                return false;
            }
            AddToCalendarAction addToCalendarAction = (AddToCalendarAction) other;
            return Intrinsics.areEqual(this.nextShow, addToCalendarAction.nextShow) && Intrinsics.areEqual(this.showName, addToCalendarAction.showName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Date date = this.nextShow;
        // A null nextShow contributes 0, so the hash is then just showName's hash. For example,
        // null with name "A" gives "A".hashCode() = 65.
        int hashCode = date == null ? 0 : date.hashCode();
        return this.showName.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "AddToCalendar(nextShow=" + this.nextShow + ", showName=" + this.showName + ')';
    }
}
