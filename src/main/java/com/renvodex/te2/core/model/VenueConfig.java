package com.renvodex.te2.core.model;

/**
 * One venue's entry in the app's tracker settings ({@link AppConfig#getVenue()}); the app reads
 * none of its fields.
 */
public class VenueConfig {
}
