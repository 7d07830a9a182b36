package app.storage

import kotlinx.coroutines.flow.MutableStateFlow

/** The favourite that the data settings keep (`ApiSettings.favoriteStore`); `FavoriteRepository.getFavorite` reads it. */
class StoredFavorite(@JvmField val first: String, @JvmField val second: String)

/** The data settings' holder of the kept favourite: its state is null while none is kept. */
class FavoriteStore {
    @JvmField val state = MutableStateFlow<StoredFavorite?>(null)
}
