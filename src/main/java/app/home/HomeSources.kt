package app.home

import app.repository.flow.TicketRepository
import app.tickets2.Ticket
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import events.AppEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import services.WalletFlowStarter

// The sources of the home's passes and perks sections.

/** The wallet's tickets fetched again and stored; a forced reload clears the stored ones first. */
fun TicketRepository.load(forceReload: Boolean): Flow<Unit> = flow { emit(WalletFlowStarter(this@load).refreshTickets(forceReload)) }

/** The tickets of the passes added to the wallet, as the wallet's passes tab lists them (the home's collector, kind 3). */
fun TicketRepository.observeReservations(): Flow<AppEvent> = flow {
    emit(AppLoadingEvent)
    emit(AppSuccessEvent(fetchEntitlements().flatMap { it.tickets.filterIsInstance<Ticket>() }))
}

/** The perks of the added season passes (the home's collector, kind 4), the remote config their expiry setting. */
fun interface PassPerksSource {
    fun observe(): Flow<AppEvent>
}

val HomeViewModel.alertsManager: PassPerksSource
    get() = PassPerksSource { flow { emit(AppLoadingEvent); emit(AppSuccessEvent(walletRepository.loadPerks(remoteConfigRepository))) } }
