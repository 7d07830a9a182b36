package browse.tabs

/** Looks up a shared sufl (the store's stored value for a key); implemented by app.datastore.SuflRepository. */
interface SuflLookup {
    suspend fun loadSufl(key: String): String?
}
