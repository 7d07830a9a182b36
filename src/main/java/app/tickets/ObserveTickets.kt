package app.tickets

import app.contract.CacheExpiryProvider as ContentRepository
import events.AppErrorEvent
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The featured lists (rides, shows and events) of the chosen park as the home collects them (the home's
 * ObserveMapData calls it on its park repository, TicketMapper: out, see README): loading, then the content's
 * featured lists (TicketListCollector's `getFeaturedCategories`), or what the call threw.
 */
fun ContentRepository.observeTickets(): Flow<AppEvent> = flow {
    emit(AppLoadingEvent)
    emit(try { AppSuccessEvent(getFeaturedCategories()) } catch (e: CancellationException) { throw e } catch (e: Exception) { AppErrorEvent(e) })
}
