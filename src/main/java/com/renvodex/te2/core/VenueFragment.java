package com.renvodex.te2.core;

/**
 * Implement in a {@link Fragment} (or other fragment-like object) to receive the current venue id
 */
public interface VenueFragment {
	/**
	 * Receives the current venue id pushed to the implementing fragment.
	 */
	void setVenueId(String venueId);
}
