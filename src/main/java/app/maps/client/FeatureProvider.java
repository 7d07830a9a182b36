/*
 * Contract for reporting the array of features an implementation requires.
 */
package app.maps.client;

import availability.Feature;

public interface FeatureProvider {
    Feature[] getRequiredFeatures();
}
