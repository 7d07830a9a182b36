/*
 * Records a view of a Screen as an analytics event, equal to another only when both hold the same
 * Screen object.
 */
package app.analytics.events;

import app.poidetails.AnalyticsEvent;

public final class ScreenView extends AnalyticsEvent {
    public final Screen screenName;

    public ScreenView(Screen screenName) {
        this.screenName = screenName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenView)) {
            return false;
        }
        ScreenView other = (ScreenView) obj;
        if (screenName != other.screenName) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // screenName is not null-checked in the constructor, but it must be non-null here.
        return screenName.hashCode();
    }

    @Override
    public String toString() {
        return "ScreenView(screenName=" + screenName + ")";
    }
}
