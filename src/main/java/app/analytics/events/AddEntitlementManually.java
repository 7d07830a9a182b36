/*
 * Represents a parameterless analytics event as one shared instance, INSTANCE. Equality is by type
 * alone and the hash is fixed, so any two instances compare equal and hash alike.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;

public final class AddEntitlementManually extends AnalyticsEvent {
    public static final AddEntitlementManually INSTANCE = new AddEntitlementManually();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddEntitlementManually)) {
            return false;
        }
        AddEntitlementManually other = (AddEntitlementManually) obj;
        // There are no fields to compare, so the instanceof check above decides the result.
        return true;
    }

    @Override
    public int hashCode() {
        return 778425082;
    }

    @Override
    public String toString() {
        return "AddEntitlementManually";
    }
}
