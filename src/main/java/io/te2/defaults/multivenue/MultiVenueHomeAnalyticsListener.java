/*
 * Callbacks for analytics events on the multi-venue home screen: venue, website and brand choices,
 * screen display and brand info taps.
 */
package io.te2.defaults.multivenue;

public interface MultiVenueHomeAnalyticsListener {
    void venueSelectedFromMultiVenueHome(String venueName);

    void aboutVidantaSelectedFromMultiVenueHome();

    void multiVenueBrandHomeScreenDisplayed();

    void infoOptionTappedFromAboutVidantaBrand(String optionName);

    void websiteSelectedFromMultiVenueHome();
}
