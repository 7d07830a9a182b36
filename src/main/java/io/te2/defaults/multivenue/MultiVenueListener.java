/*
 * Declares no methods, so implementing it adds no obligations.
 */
package io.te2.defaults.multivenue;

public interface MultiVenueListener {
}
