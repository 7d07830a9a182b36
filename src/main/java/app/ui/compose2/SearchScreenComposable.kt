package app.ui.compose2

// The search screen for the nav host (Search). searchRoute feeds
// the view model's state to SearchBody, a plain form of `app/poidetails/SearchUiKt.kt`'s SearchContent (out): the
// search bar, the results count and the POI results, or the no-results message once a query found nothing; before a
// search, the quick links (SearchLinks), each sent to the view model as OpenMerchandiseIntent. View map hands the results
// to the search map (OnViewMapClick), once the screen's start of the view model's park POIs (observeParkInfo) has them.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.search.SearchViewModel
import search.ClearSearchIntent
import search.OnViewMapClick
import search.OpenFimsIntent
import search.OpenMerchandiseIntent
import search.SearchLink
import search.SearchLinks
import search.SearchEvent
import search.SearchUiState
import search.SubmitQueryIntent
import search.ViewModelCallback

@Composable
fun searchRoute(model: SearchViewModel = hiltViewModel()) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val onAction = remember(model) { ViewModelCallback(model, 1) }
    val context = LocalContext.current
    LaunchedEffect(model) { model.observeParkInfo(context) }
    SearchBody(state) { onAction(it) }
}

@Composable
fun SearchBody(state: SearchUiState, onAction: (SearchEvent) -> Unit) {
    var query by remember { mutableStateOf("") }
    Column {
        Row {
            TextField(query, { query = it }, Modifier.testTag("search_bar"), singleLine = true)
            Text("Search", Modifier.clickable { onAction(SubmitQueryIntent(query)) })
            Text("Clear", Modifier.clickable { onAction(ClearSearchIntent) })
        }
        val submitted = state.query
        if (state.listItems.isEmpty() && state.events.isEmpty()) {
            // The no-results message needs a non-empty query; before a search nothing shows below the bar.
            if (!submitted.isNullOrEmpty()) {
                Text(stringResource(R.string.search_no_results_msg) + "\"" + submitted + "\"", Modifier.testTag("label_no_results_heading"))
                Text(stringResource(R.string.search_try_again_msg), Modifier.testTag("label_no_results_description"))
            } else {
                (SearchLinks.links as List<SearchLink>).forEach { link ->
                    Row(Modifier.testTag(link.testTag).clickable { onAction(OpenMerchandiseIntent(link)) }) {
                        Text(stringResource(link.title) + " ")
                        Text(stringResource(link.label))
                    }
                }
            }
        } else {
            Text("${state.resultCount} results", Modifier.testTag("label_results_count"))
            Text("View map", Modifier.clickable { onAction(OnViewMapClick(null)) })
            state.listItems.forEach { item ->
                Row(Modifier.clickable { onAction(OpenFimsIntent(item.poi)) }) {
                    Text(item.poi.name.orEmpty())
                    if (state.showWaitTimes) item.waitTime?.let { Text("${it.regular} min") }
                }
            }
        }
    }
}
