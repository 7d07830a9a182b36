/*
 * Carries lift and trail counts as strings, plus empty and loading flags.
 */
package io.te2.refapp.home

class HomeLiftTrailsConfig(
    val totalLifts: String,
    val openLifts: String,
    val totalTrails: String,
    val openTrails: String,
    val isLiftsTrailsEmpty: Boolean,
    val isLoading: Boolean
)
