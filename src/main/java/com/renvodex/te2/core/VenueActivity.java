package com.renvodex.te2.core;

/**
 * Implement in an {@link Activity} to receive the current venue id
 */
public interface VenueActivity {
	/**
	 * Receives the current venue id pushed to the implementing activity.
	 */
	void setVenueId(String venueId);
}
