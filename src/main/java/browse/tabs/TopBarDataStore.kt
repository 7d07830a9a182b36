package browse.tabs

/**
 * The top bar's store of product tabs: TopBarCategoryLoader saves the tabs of the park's
 * experiences; app.datastore.TopBarDataStoreImpl keeps them.
 */
interface TopBarDataStore {
    suspend fun saveTopBarActions(actions: List<BrowseProductsTabId>)
}
