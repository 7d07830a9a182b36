/*
 * Holds the labels, card image and navigation tiles the home screen shows for a venue.
 */
package io.te2.refapp.home

class HomeVenueConfig(
        val mapTileTitle: String,
        val mapTileDescription: String,
        val messagesLabel: String,
        val homeNavigationOptions: List<HomeNavigationTileConfig>,
        val cardImage: String
)
