package io.te2.refapp;

/**
 * The build constants that the Android build would generate for this program; FLAVOR picks the client that
 * FlavorManager reports (happyThemePark: the TE2 client).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "io.te2.refapp";
    public static final String FLAVOR = "happyThemePark";

    private BuildConfig() {
    }
}
