package app.more.actions

import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import content.Link
import kotlinx.coroutines.flow.update

class MoreContentLoader(
  private val viewModel: MoreViewModel
) {
  internal suspend fun load() {
    // Only the first list is used; when none exists, null is stored and items stay unchanged.
    val mobileLinkList = viewModel.menuProvider.fetchTicketsSafely().firstOrNull()
    viewModel.state.update { MoreState(it.items, it.dynamicItems, it.cta, mobileLinkList) }
    mobileLinkList?.let {
      // Links without a title or url are skipped
      val links = (it.links as List<Link>).mapNotNull { link ->
        val title = link.title
        val url = link.url
        if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
          // A missing productId becomes an empty string, not null.
          MoreLink(title, url, link.productId ?: "")
        } else {
          null
        }
      }
      val screenState = MoreScreenState(
        title = it.heading ?: "",
        screenPlacement = it.screenPlacement ?: "",
        links = links
      )
      // Replaces items with a single screen state rather than appending.
      viewModel.state.update { state -> MoreState(listOf(screenState), state.dynamicItems, state.cta, state.mobileLinkList) }
    }
  }
}
