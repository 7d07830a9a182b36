/*
 * Holds optional base module settings for the venue module and derives its cache configuration
 * from them.
 */
package com.renvodex.android.te2.venue;

import com.renvodex.te2.core.caching.CacheConfiguration;
import com.renvodex.te2.core.network.BaseModuleConfig;

public class VenueModuleConfig {
	private BaseModuleConfig baseSettings;

	public VenueModuleConfig() {
	}

	public VenueModuleConfig(BaseModuleConfig baseSettings) {
		this.baseSettings = baseSettings;
	}

	public BaseModuleConfig getBaseSettings() {
		return baseSettings;
	}

	public void setBaseSettings(BaseModuleConfig baseSettings) {
		this.baseSettings = baseSettings;
	}

	/**
	 * A null baseSettings, from the no-argument constructor or the setter, falls back to a new
	 * CacheConfiguration(true, true).
	 */
	CacheConfiguration getCacheConfiguration() {
		if (this.baseSettings != null) {
			return baseSettings.getCacheConfiguration();
		}
		return new CacheConfiguration(true, true);
	}
}
