package app.collectors

import app.home.HoursRange
import app.home.HomeState
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import androidx.compose.ui.text.AnnotatedString
import app.homefavorite.HomeFavoriteUiModel
import app.poi2.PoiCategory
import app.poi2.PoiWithWaitTime

/**
 * The home's collectors, one per id: 9 takes the park's hours of the day, with
 * the time of day that the loader found ([arg]); a day without hours shows as not available. 2 takes the favourite
 * POIs: the first five rides and the first five restaurants, as the home's favourite cards.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelCollector(private val id: Int, private val viewModel: HomeViewModel, private val arg: Any?) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        when (id) {
            9 -> viewModel.state.update {
                HomeState.copy(it, arg as HoursRange, false, false, null, null, null, null, null, null, null, value.isEmpty(), value, null, null, null, null, null,
                    false, null, null, null, null, null, 8388607 and (1 or 1024 or 2048).inv())
            }
            2 -> {
                val pois = value as List<PoiWithWaitTime>
                val rides = pois.filter { it.poi.category == PoiCategory.RIDE }.take(5).map { it.favoriteCard() }
                val dining = pois.filter { it.poi.category == PoiCategory.DINING }.take(5).map { it.favoriteCard() }
                viewModel.state.update {
                    HomeState.copy(it, null, false, false, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                        false, null, null, null, rides, dining, 2097151)
                }
            }
        }
    }
}

/** A favourite's card: its name, picture and subtitle (the favourites screen's cards have the same form). */
private fun PoiWithWaitTime.favoriteCard() = HomeFavoriteUiModel(
    poi.fimsId, poi.name, poi.image, AnnotatedString(poi.subtitle ?: ""), AnnotatedString(""), "favorite_subtitle_one", "favorite_subtitle_two",
)
