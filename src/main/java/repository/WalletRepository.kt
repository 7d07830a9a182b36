package repository

import app.offers.OfferResult
import app.tickets2.BeldaVex
import app.tickets2.PerksStatus
import app.tickets2.Ticket
import app.tickets2.WalletCategory
import kotlinx.coroutines.flow.Flow
import wallet.LookupVerificationRequest
import wallet.SearchEntitlementsRequest

/**
 * The wallet's store of passes and tickets: the account's entitlements from the server, the tickets
 * kept in the database, and their categories. TicketRepository implements it.
 */
interface WalletRepository {
    suspend fun fetchEntitlements(): List<BeldaVex>

    fun observeDeletedTickets(): Flow<List<String>>

    /** Records the ticket as deleted (the wallet's remove), which observeDeletedTickets then names. */
    suspend fun deleteTicket(ticketId: String)

    suspend fun fetchTicket(ticketId: String): Ticket?

    suspend fun fetchWalletCategories(walletId: String): List<WalletCategory>

    fun watchTicket(ticketId: String): Flow<Ticket?>

    suspend fun getWalletCategory(category: String?): WalletCategory?

    suspend fun fetchPimCapacities(entitySpaces: Array<String>): List<OfferResult>

    suspend fun fetchTicketType(productId: String): PerksStatus?

    suspend fun saveTickets(tickets: List<Ticket>)

    suspend fun addBarcode(barcode: String)

    suspend fun cacheTickets(tickets: List<Ticket>)

    suspend fun refreshCache()

    /** The passes' tickets of the holder that the pass lookup names, with the holder's contact (LookupViewModel). */
    suspend fun searchCustomer(request: SearchEntitlementsRequest): List<Ticket>

    /** Sends a code to the found pass's holder (VerificationPassViewModel); a holder who does not match fails with the server's 400. */
    suspend fun sendVerificationCode(request: LookupVerificationRequest)

    /** Checks the code that the holder was sent (VerifyPassCodeAction); a wrong one fails with the server's 400. */
    suspend fun verifyCode(code: String): String

    /** Keeps when the ticket was shared (TicketDetailViewModel's share), which its shared-at label shows. */
    suspend fun saveShareTime(ticketId: String)

    /** The perks of the season passes added in the chosen park (a perk's details, through WalletTicketsRepository). */
    suspend fun loadPerks(expiry: cacheexpiry.CacheExpiryProvider): app.tickets2.PerksInfo
}
