/*
 * Loads the mobile link list for MoreViewModel and writes it into the view model's state. The
 * class is itself a suspending function of a CoroutineScope, so invoking it just runs load. The
 * Continuation constructor argument is ignored.
 */
package app.more.actions

import com.zenvinix.mobile.cedarfair.view.more.root.MoreViewModel
import content.Link
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MoreContentLoader(
  private val viewModel: MoreViewModel
) : suspend (CoroutineScope) -> Unit {
  // The init block (MoreViewModelInitCoroutine) launches it as a coroutine body.
  constructor(viewModel: MoreViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

  override suspend fun invoke(scope: CoroutineScope) = load()

  internal suspend fun load() {
    // Only the first fetched list is used. With none, the state stores a null link list and the
    // items are left unchanged.
    val mobileLinkList = viewModel.menuProvider.fetchTicketsSafely().firstOrNull()
    viewModel.state.update { MoreState(it.items, it.dynamicItems, it.cta, mobileLinkList) }
    mobileLinkList?.let {
      // Links without a title or url are skipped
      val links = (it.links as List<Link>).mapNotNull { link ->
        val title = link.title
        val url = link.url
        if (!title.isNullOrEmpty() && !url.isNullOrEmpty()) {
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
      // Replaces the items with a single screen state, keeping dynamic items, the call to action
      // and the list stored just before.
      viewModel.state.update { state -> MoreState(listOf(screenState), state.dynamicItems, state.cta, state.mobileLinkList) }
    }
  }
}
