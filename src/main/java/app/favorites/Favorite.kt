package app.favorites

/** The kept favourite as `FavoriteRepository.getFavorite` hands it out. */
data class Favorite(val first: String, val second: String)
