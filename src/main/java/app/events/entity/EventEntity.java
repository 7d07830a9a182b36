/*
 * Immutable value holder for one event record: an int id, two strings, two flags, a list of items,
 * a date string and a label. The constructor rejects null for every reference field, so equals,
 * hashCode and toString read them without null checks. equals and hashCode both cover all eight
 * fields, so equal instances always produce equal hash codes. toString lists the fields in
 * declaration order.
 */
package app.events.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventEntity {
    public final int eventId;
    public final String extEventName;
    public final String extLocationID;
    public final boolean filter;
    /**
     * Raw List with no element type. The constructor only checks that it is non-null and stores
     * the reference it was given.
     */
    public final List items;
    public final boolean theming;
    public final String date;
    public final String label;

    public EventEntity(int eventId,
                       String extEventName,
                       String extLocationID,
                       boolean filter, List items, boolean theming,
                       String date,
                       String label) {

        // Intrinsics.checkNotNullParameter throws when the argument is null and names the
        // parameter in the message. The int and boolean parameters need no check.
        Intrinsics.checkNotNullParameter(extEventName, "extEventName");
        Intrinsics.checkNotNullParameter(extLocationID, "extLocationID");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(label, "label");
        this.eventId = eventId;
        this.extEventName = extEventName;
        this.extLocationID = extLocationID;
        this.filter = filter;
        this.items = items;
        this.theming = theming;
        this.date = date;
        this.label = label;
    }

    /**
     * Compares the fields one by one and returns false at the first difference. Primitives use !=,
     * and references use Intrinsics.areEqual, which delegates to equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EventEntity)) {
            return false;
        } else {
            EventEntity other = (EventEntity)obj;
            if (this.eventId != other.eventId) {
                return false;
            } else if (!Intrinsics.areEqual(this.extEventName, other.extEventName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extLocationID, other.extLocationID)) {
                return false;
            } else if (this.filter != other.filter) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, other.items)) {
                return false;
            } else if (this.theming != other.theming) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, other.date)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.label, other.label);
            }
        }
    }

    /**
     * Starts from the id times 31 and folds each following field into the running result through
     * strings.HashUtils.hash with multiplier 31. The label's hash is added last with no further
     * multiply. Any field added to equals has to be folded in here too, or equal entities could
     * hash differently.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.eventId) * 31;
        result = strings.HashUtils.hash(this.extEventName, result, 31);
        result = strings.HashUtils.hash(this.extLocationID, result, 31);
        result = strings.HashUtils.hash(this.filter, result, 31);
        result = strings.HashUtils.hash(this.items, result, 31);
        result = strings.HashUtils.hash(this.theming, result, 31);
        result = strings.HashUtils.hash(this.date, result, 31);
        return this.label.hashCode() + result;
    }

    /**
     * Produces text such as EventEntity(eventId=5, extEventName=..., label=...); items is printed
     * through the List's own toString.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventEntity(eventId=");
        builder.append(this.eventId);
        builder.append(", extEventName=");
        builder.append(this.extEventName);
        builder.append(", extLocationID=");
        builder.append(this.extLocationID);
        builder.append(", filter=");
        builder.append(this.filter);
        builder.append(", items=");
        builder.append(this.items);
        builder.append(", theming=");
        builder.append(this.theming);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(")");
        return builder.toString();
    }
}
