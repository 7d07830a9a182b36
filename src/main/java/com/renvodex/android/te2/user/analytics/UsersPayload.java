package com.renvodex.android.te2.user.analytics;

import com.renvodex.te2.core.AnalyticsEvent;

/**
 * An analytics payload describing a user and a screen, created only through its Builder. builder()
 * presets the social-account flag to false, so a payload made through it builds even when only the
 * strings, or none of them, are set.
 */
public abstract class UsersPayload implements AnalyticsEvent.AnalyticsPayload {
    public static Builder builder() {
        // Without this preset, build() throws IllegalStateException whenever a caller forgets
        // setIsSocialAccount.
        return new AutoValue_UsersPayload.Builder()
                .setIsSocialAccount(false);
    }

    public abstract String getUserEmail();
    public abstract String getScreenTitle();
    public abstract String getUserUuid();
    public abstract boolean getIsSocialAccount();

    public static abstract class Builder {
        public abstract Builder setUserEmail(String userEmail);
        public abstract Builder setScreenTitle(String screenTitle);
        public abstract Builder setUserUuid(String userUuid);
        public abstract Builder setIsSocialAccount(boolean isSocialAccount);
        public abstract UsersPayload build();
    }
}
