/*
 * Loads the category list from the repository and writes it into view model state as
 * CategorySection values; any failure is logged and otherwise ignored.
 */
package app.home

import app.catalog.CategorySection
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun HomeViewModel.loadCategoryList() {
    try {
        val categories = categoryRepository.source.getCategories()
        // update replaces the state atomically, so concurrent writers are not lost.
        state.update {
            it.copy(
                categorySections = categories.map { section ->
                    CategorySection(
                        heading = section.heading,
                        productList = section.productList
                    )
                }
            )
        }
    } catch (exception: Exception) {
        // On failure the state keeps its previous sections.
        Timber.e(exception)
    }
}
