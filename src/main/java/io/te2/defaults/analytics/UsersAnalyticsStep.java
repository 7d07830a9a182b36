/*
 * Describes a rule that an analytics event must meet. Its event key and event type must equal the
 * step's own. When the payload is a UsersPayload, the email, the screen title and whether a user
 * uuid is present are checked too. Setters return the step so options can be chained after the
 * constructor, which sets only the key and the type. An unset regex or title stays null, and the
 * uuid flag stays false.
 */
package io.te2.defaults.analytics;

import com.renvodex.android.te2.user.analytics.UsersPayload;
import com.renvodex.te2.core.AnalyticsEvent;
import com.renvodex.te2.core.analytics.processor.AnalyticsStep;

import java.util.Objects;

public class UsersAnalyticsStep implements AnalyticsStep {

    private String eventKey;
    private String userEmailRegex;
    private String screenTitle;
    private boolean hasUserUuid;
    private AnalyticsEvent.AnalyticsEventType analyticsEventType;

    public UsersAnalyticsStep(String eventName, AnalyticsEvent.AnalyticsEventType analyticsEventType) {
        this.eventKey = eventName;
        this.analyticsEventType = analyticsEventType;
    }

    public String getEventKey() {
        return eventKey;
    }

    public UsersAnalyticsStep setEventKey(String eventKey) {
        this.eventKey = eventKey;
        return this;
    }

    public String getUserEmailRegex() {
        return userEmailRegex;
    }

    public UsersAnalyticsStep setUserEmailRegex(String userEmailRegex) {
        this.userEmailRegex = userEmailRegex;
        return this;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public UsersAnalyticsStep setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
        return this;
    }

    public AnalyticsEvent.AnalyticsEventType getAnalyticsEventType() {
        return analyticsEventType;
    }

    public UsersAnalyticsStep setAnalyticsEventType(AnalyticsEvent.AnalyticsEventType analyticsEventType) {
        this.analyticsEventType = analyticsEventType;
        return this;
    }

    public UsersAnalyticsStep setHasUserUuid(boolean hasUserUuid) {
        this.hasUserUuid = hasUserUuid;
        return this;
    }

    public boolean hasUserUuid() {
        return this.hasUserUuid;
    }

    @Override
    public boolean matches(AnalyticsEvent analyticsEvent) {
        // Objects.equals lets a null key match only a null event key. The type is compared by
        // identity.
        if (Objects.equals(eventKey, analyticsEvent.getEventKey())
                && analyticsEventType == analyticsEvent.getEventType()) {

            AnalyticsEvent.AnalyticsPayload payload = analyticsEvent.getPayload();
            // Any other payload, or none at all, skips the checks below, so the event matches on
            // key and type alone.
            if (payload != null && payload instanceof UsersPayload) {
                UsersPayload usersPayload = (UsersPayload) payload;

                // Checked only when both the regex and the email are set. String.matches needs the
                // whole email to fit the regex.
                if (userEmailRegex != null && usersPayload.getUserEmail() != null
                        && !usersPayload.getUserEmail().matches(userEmailRegex)) {
                    return false;
                }

                if (!Objects.equals(screenTitle, usersPayload.getScreenTitle())) {
                    return false; //it can be null, but it has to match
                }

                // Since && binds tighter than ||, this fails whenever uuid presence differs from
                // the flag. For example, a false flag with a non-null uuid returns false.
                if (hasUserUuid
                        && usersPayload.getUserUuid() == null || !hasUserUuid && usersPayload.getUserUuid() != null) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }
}
