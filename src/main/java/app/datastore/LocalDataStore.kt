package app.datastore

/**
 * The app's local stores as the repositories take them (R8 merged their interfaces into one): the park store
 * (`ParkInfoProvider`) and the data settings (`FavoriteRepository`, `ExploreViewModel`). Its callers also name it
 * `cache.`, `app.data.`, `datastore.` and `cs.LocalDataStore`.
 */
interface LocalDataStore
