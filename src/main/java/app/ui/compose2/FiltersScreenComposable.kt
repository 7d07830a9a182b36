package app.ui.compose2

// The filter sheet for the nav host (FiltersRoute). filtersRoute
// feeds the view model's state to FiltersBody, a plain form of ExploreFilterScreen and FiltersScreen (which exist
// nowhere): each category with its check box, then the buttons that show the results, clear the selection or close.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.explore.filters.FilterAction
import app.explore.filters.FiltersState
import app.explore.filters.OnCategoryCheck
import app.explore.filters.SimpleFilterAction
import com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel
import velvovo.PoiCategoryValueUiModel

@Composable
fun filtersRoute(model: FiltersViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    FiltersBody(state) { model.actionHandler(it) }
}

@Composable
fun FiltersBody(state: FiltersState, onAction: (FilterAction) -> Unit) {
    Column {
        Text("Close", Modifier.testTag("filters_close").clickable { onAction(SimpleFilterAction.tertiary) })
        state.filterCategories.forEach { category ->
            category as PoiCategoryValueUiModel
            Row(Modifier.testTag("filters_category_${category.categoryId}")) {
                Checkbox(category.isSelected, { onAction(OnCategoryCheck(it, category.categoryId)) })
                Text(category.label.orEmpty(), Modifier.clickable { onAction(OnCategoryCheck(!category.isSelected, category.categoryId)) })
            }
        }
        Text("Clear All", Modifier.testTag("filters_clear").clickable { onAction(SimpleFilterAction.secondary) })
        Text("Show ${state.resultsCount} Results", Modifier.testTag("filters_show_results").clickable { onAction(SimpleFilterAction.primary) })
    }
}
