/*
 * Connects the wallet feature to the remote API and the local database. Network calls fetch
 * passes, tickets, offer capacities and ticket types, and map the responses into the app's
 * BeldaVex, Ticket and OfferResult models. DAO calls store tickets, addons, perks, deleted-ticket
 * markers and recently added barcodes. Calls that need a park first read the park id from the park
 * config flow. Most error results become NetworkException carrying the request's ApiRequestType
 * value, while fetchTicketType turns an error into null.
 */
package app.repository.flow

import app.analytics.events.PlatformEventListener
import app.api.ApiService
import app.datastore.SuflRepository
import app.mappers.WalletCategoryMapper
import app.mappers.toUiModel
import app.network.ApiRequestType
import app.network.result.ErrorResult
import app.network.result.SuccessResult
import app.offers.OfferCount
import app.offers.OfferGroup
import app.offers.OfferResult
import app.park.ParkDataStore
import app.tickets2.PerksStatus
import app.tickets2.PerksStatusParser
import app.tickets2.BeldaVex
import app.tickets2.BeldaVexOwner
import app.tickets2.BeldaVexType
import app.tickets2.BeldaVexTypeParser
import app.tickets2.Ticket
import app.tickets2.TicketAddon
import app.tickets2.Perks
import app.tickets2.WalletCategory
import repository.WalletRepository
import com.zenvinix.mobile.cedarfair.core.database.CedarFairDatabase
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import ticket.models.DeletedTicketEntity
import ticket.models.PerkEntity
import ticket.models.RecentlyAddedTicket
import ticket.models.TicketAddonEntity
import ticket.models.TicketEntity
import wallet.LookupVerificationRequest
import wallet.SearchEntitlementsRequest

class TicketRepository(
    private val api: ApiService,
    private val database: CedarFairDatabase,
    private val scope: CoroutineDispatcher?,
    private val analytics: PlatformEventListener,
    private val sharedSuflsDataStore: SuflRepository,
    private val parkConfigDataStore: ParkDataStore
) : WalletRepository {
    /**
     * Created on first use with an empty list. watchTicket reads its current value as a fallback,
     * matching on productId.
     */
    private val ticketsFlow by lazy { MutableStateFlow<List<Ticket>>(emptyList()) }
    /**
     * Each entitlement becomes one BeldaVex. Tickets in category "DNS" are filtered out, and an
     * error response is rethrown as NetworkException with missing url, code or message replaced by
     * "", 0 and "".
     */
    override suspend fun fetchEntitlements(): List<BeldaVex> {
        // first() suspends until the config flow emits and keeps only that first value. A null
        // park id fails requireNotNull with IllegalArgumentException before any request is sent.
        val parkId = requireNotNull(parkConfigDataStore.config.first()) { "Failed requirement." }

        val result = api.getEntitlements(parkId)
        // The pass type comes from the parser code when response.type is present. When that is
        // absent, or the parser returns null, a pass with isBeldaVex true gets REGULAR and
        // anything else gets null. The owner name is the customer's first and last names joined by
        // a space, else fallbackName, else "". For example, a null customer and a null
        // fallbackName give "".
        return when (result) {
            is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.GetEntitlements.value, result.code ?: 0, result.error ?: "")
            is SuccessResult -> result.data.map {response ->
                BeldaVex(
                    /* productName = */ response.name,
                    /* hasPremiumProductKey = */ response.isBeldaVex,
                    /* type = */ response.type?.let { type -> BeldaVexTypeParser.fromCode(type.extBeldaVexTypeId) } ?: if (response.isBeldaVex) BeldaVexType.REGULAR else null,
                    /* beldaVexOwner = */ BeldaVexOwner(
                        /* name = */ response.customer?.let { "${it.firstName} ${it.lastName}" } ?: (response.fallbackName ?: ""),
                        /* picture = */ response.picture ?: ""
                    ),
                    /* listOfTickets = */ ArrayList(response.tickets.filter { it.eCommCategory != "DNS" }.map { apiTicket ->
                        Ticket(
                            /* id = */ apiTicket.globalTicketId,
                            /* productName = */ apiTicket.ticketName,
                            /* category = */ apiTicket.eCommCategory,
                            /* status = */ PerksStatusParser.fromName(apiTicket.eCommStatus),
                            /* barcode = */ apiTicket.barcodeNo.toString(),
                            /* globalBarcodeId = */ response.globalBarcodeId,
                            /* expiresOn = */ apiTicket.expiresOn,
                            /* lastUsed = */ apiTicket.lastUsedOn,
                            /* chosenDate = */ apiTicket.chosenDate,
                            // A single string value, or an array of parts joined with dashes
                            /* ticketType = */ when (val loc = apiTicket.locations) {
                                is JsonPrimitive -> if (loc.isString) loc.content else null
                                is JsonArray -> loc.map { (it as? JsonPrimitive)?.content }.filterNotNull().joinToString("-")
                                else -> null
                            } ?: "",
                            // the rest as the ticket's defaulting constructor leaves them, the label and heading its defaults
                            null, emptyList<Any>(), null, "", "", false, null, null, null, false, emptyList<Any>(),
                            /* productId = */ apiTicket.globalTicketId, null, "", "", null, false, 131072 or 262144
                        )
                    }),
                    /* beldaVexBalance = */ response.balance?.currentTotalBalance,
                    /* beldaVexExpiresOn = */ response.expiresOn,
                    /* mainBarcode = */ response.globalBarcodeId,
                    /* isBeldaVexActivated = */ response.isActivated == true,
                    /* currentMonthTotalUsage = */ response.currentMonthTotalUsage,
                    /* currentSeasonTotalUsage = */ response.currentSeasonTotalUsage
                )
            }
        }
    }

    /**
     * Each emission of the DAO flow is reduced to the list of ticket ids, so collectors get a
     * fresh id list whenever the deleted-ticket rows change.
     */
    override fun observeDeletedTickets() = database.deletedTicketDao().getDeletedTickets()
        .map { deletedTickets -> deletedTickets.map { it.ticketId } }

    /**
     * Deletion is recorded as a marker row holding the current epoch milliseconds and the ticket
     * id. No wallet row is removed here; observeDeletedTickets is where the id shows up.
     */
    override suspend fun deleteTicket(ticketId: String) =
        database.deletedTicketDao().insertDeletedTicket(DeletedTicketEntity(0, System.currentTimeMillis(), ticketId))

    /**
     * Returns null when no stored row matches the id. A missing park id is passed on as "" instead
     * of failing, unlike the network calls.
     */
    override suspend fun fetchTicket(ticketId: String): Ticket? {
        val entity = database.walletDao().findByTicketId(ticketId) ?: return null
        val parkId = parkConfigDataStore.config.first() ?: ""
        return entity.toUiModel(null, parkId)
    }

    override suspend fun fetchWalletCategories(walletId: String): List<WalletCategory> {
        // An empty wallet id means every stored category, not none.
        return if (walletId.isNotEmpty()) database.walletCategoryDao().getCategoriesByWalletId(walletId)
            .map { WalletCategoryMapper.toWalletCategory(it) }
        else
            database.walletCategoryDao().getAllCategories()
                .map { WalletCategoryMapper.toWalletCategory(it) }
    }

    /**
     * The database is read once, when the flow is collected, and the flow emits exactly one value.
     * Only a null result falls back to the in-memory list's value at that moment, searched by
     * productId rather than id.
     */
    override fun watchTicket(ticketId: String): Flow<Ticket?> =
        flow { emit(fetchTicket(ticketId)) }
            .map { ticket -> ticket ?: ticketsFlow.value.firstOrNull { it.productId == ticketId } }

    /**
     * A null category is handed straight to the DAO. The result is null when no row matches.
     */
    override suspend fun getWalletCategory(category: String?): WalletCategory? {
        return database.walletCategoryDao().getCategory(category)?.let { WalletCategoryMapper.toWalletCategory(
            it
        ) }
    }

    @Throws(CedarFairException.NetworkException::class)
    override suspend fun fetchPimCapacities(entitySpaces: Array<String>): List<OfferResult> {
        // The array is spread into the call's vararg parameter. An error result throws
        // NetworkException tagged with the PIM capacity request type.
        val result = api.getPimCapacity(*entitySpaces)
        return when (result) {
            is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.GetPIMCapacity.value, result.code ?: 0, result.error ?: "")
            is SuccessResult -> result.data.map {
                // Every DTO field is copied one-to-one. Nested offer groups and their counts are
                // rebuilt as domain objects, and dailyCapacities is passed through unchanged.
                OfferResult(
                    entitySpace = it.entitySpace,
                    groupRuleName = it.groupRuleName,
                    isDefault = it.isDefault,
                    id = it.id,
                    appProductId = it.appProductId,
                    appProductName = it.appProductName,
                    isActive = it.isActive,
                    offerGroups = it.offerGroups.map { offerGroupDto ->
                        OfferGroup(
                            offerGroupName = offerGroupDto.offerGroupName,
                            offerCount = OfferCount(
                                offerQuantity = offerGroupDto.offerCount.offerQuantity,
                                limitAfterReached = offerGroupDto.offerCount.limitAfterReached,
                            ),
                            isPurchaseable = offerGroupDto.isPurchaseable,
                        )
                    },
                    isUnlimited = it.isUnlimited,
                    dailyCapacities = it.dailyCapacities,
                )
            }
        }
    }

    /**
     * Unlike the other network calls, an error result yields null instead of throwing. A success
     * with null data also yields null; otherwise the name goes through PerksStatusParser.
     */
    override suspend fun fetchTicketType(productId: String): PerksStatus? {
        val result = api.getTicketType(productId)
        return when (result) {
            is ErrorResult -> null
            is SuccessResult -> result.data?.let { PerksStatusParser.fromName(it) }
        }
    }

    override suspend fun saveTickets(tickets: List<Ticket>) {
        // The status is stored by its enum name and the pass type by its id, which is null when
        // the ticket has no type. The state column is always null.
        val entities = tickets.map { ticket ->
            TicketEntity(
                /* productId = */ ticket.id,
                /* barcode = */ ticket.barcode,
                /* productName = */ ticket.name,
                /* category = */ ticket.category,
                /* status = */ ticket.status.name,
                /* expiresOn = */ ticket.expiresOn,
                /* lastUsed = */ ticket.lastUsed,
                /* chosenDate = */ ticket.chosenDate,
                /* ticketType = */ ticket.type,
                /* location = */ ticket.location,
                /* beldaVexType = */ ticket.beldaVexType?.id,
                /* beldaVexOwner = */ ticket.beldaVexHolderName,
                /* beldaVexOwnerImage = */ ticket.beldaVexHolderPhoto,
                /* additionalInfo = */ ticket.image,
                /* state = */ null,
                /* iconResource = */ ticket.icon,
                /* globalBarcodeId = */ ticket.globalBarcodeId,
                /* isBeldaVexActivated = */ ticket.isBeldaVexActivated
            )
        }
        // Tickets are inserted before any addons or perks, with one insert call for the whole
        // ticket list.
        database.walletDao().insertTickets(entities)

        tickets.forEach { ticket ->
            if (ticket.addons.isNotEmpty()) {
                // Each element of addons is cast to TicketAddon, so any other element type throws
                // ClassCastException. A null chosenDate or expiredAt is stored as "".
                val addonEntities = ticket.addons.map { addon ->
                    addon as TicketAddon
                    TicketAddonEntity(
                        /* productId = */ addon.id,
                        /* productName = */ addon.name,
                        /* addonProductCategory = */ addon.category,
                        /* barcode = */ addon.barcode,
                        /* addonChosenDate = */ addon.chosenDate ?: "",
                        /* expiredAt = */ addon.expiredAt ?: "",
                    )
                }
                // Addons get one insert call per ticket; tickets without addons make no call.
                database.addonDao().insertAddons(addonEntities)
            }
            // Perks follow the same rule: one insert per ticket that has any, and none otherwise.
            if (ticket.perks.isNotEmpty()) {
                // Each element is cast to Perks, so any other type throws ClassCastException. The
                // perk status is stored by its enum name, like the ticket status.
                val perkEntities = ticket.perks.map { perk ->
                    perk as Perks
                    PerkEntity(
                        /* id = */ perk.id,
                        /* productId = */ perk.productId,
                        /* passId = */ perk.passId,
                        /* type = */ perk.type,
                        /* category = */ perk.category,
                        /* expiresIn = */ perk.expiresIn,
                        /* redeemedIn = */ perk.redeemedIn,
                        /* barcode = */ perk.barcode,
                        /* name = */ perk.name,
                        /* status = */ perk.status.name,
                        /* currentMonthTotalUsage = */ perk.currentMonthTotalUsage,
                        /* currentSeasonTotalUsage = */ perk.currentSeasonTotalUsage,
                    )
                }
                database.perkDao().insertPerks(perkEntities)
            }
        }
    }

    /**
     * Every call builds a new PerkRepository from this repository, the API and the park store,
     * then delegates to it.
     */
    override suspend fun loadPerks(expiry: cacheexpiry.CacheExpiryProvider) = perks.PerkRepository(this, api, parkConfigDataStore).loadPerks(expiry)

    override suspend fun addBarcode(barcode: String) {
        // Needs a park id under the same rule as fetchEntitlements.
        val parkId = requireNotNull(parkConfigDataStore.config.first()) { "Failed requirement." }

        val result = api.addBarcode(parkId, barcode)
        when (result) {
            is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.AddBarcode.value, result.code ?: 0, result.error ?: "")
            is SuccessResult -> {
                // On success only the barcode number from the response's ticket is kept, stored as
                // a string with the current epoch milliseconds. The ticket itself is not saved
                // here.
                database.ticketDao().insertRecentlyAddedTicket(RecentlyAddedTicket(result.data.ticket.barcodeNo.toString(), System.currentTimeMillis()))
            }
        }
    }

    override suspend fun cacheTickets(tickets: List<Ticket>) {
        // Only each ticket's barcode is recorded. currentTimeMillis is called once per ticket, so
        // tickets in one batch can get slightly different times.
        database.ticketDao().insertRecentlyAddedTickets(tickets.map { RecentlyAddedTicket(it.barcode, System.currentTimeMillis()) })
    }

    override suspend fun refreshCache() {
        // Only the wallet and perk tables are cleared. The addon, category, deleted-ticket and
        // recently-added rows are left as they are.
        database.walletDao().clearAll()
        database.perkDao().clearAll()

    }

    /**
     * The share time is stored under the ticket id as LocalDateTime.toString(), which is local
     * time with no zone or offset.
     */
    override suspend fun saveShareTime(ticketId: String) = sharedSuflsDataStore.saveSufl(ticketId, java.time.LocalDateTime.now().toString())

    override suspend fun sendVerificationCode(request: LookupVerificationRequest) {
        // A success result is ignored; the call only throws on an error.
        val result = api.sendVerificationCode(request)
        if (result is ErrorResult) throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.CustomerCodeSend.value, result.code ?: 0, result.error ?: "")
    }

    /**
     * The success payload string is returned unchanged. An error throws NetworkException tagged
     * with the code-verify request type.
     */
    override suspend fun verifyCode(code: String): String = when (val result = api.verifyCode(code)) {
        is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.CustomerCodeVerify.value, result.code ?: 0, result.error ?: "")
        is SuccessResult -> result.data
    }

    /**
     * Each found pass's tickets (the "DNS" records left out) as the lookup lists them: with the pass's type, its
     * holder's name, photo and contact, so that the holder can be sent a verification code.
     */
    override suspend fun searchCustomer(request: SearchEntitlementsRequest): List<Ticket> {
        // Needs a park id under the same rule as fetchEntitlements.
        val parkId = requireNotNull(parkConfigDataStore.config.first()) { "Failed requirement." }
        // flatMap merges every pass's tickets into one flat list, so pass boundaries are lost.
        // Each ticket carries its own pass's type, holder and contact, and phone and email fall
        // back to "" when the pass has no customer. Unlike fetchEntitlements, the type comes from
        // ticketType rather than locations, and productId comes from productID rather than
        // globalTicketId.
        return when (val result = api.searchCustomer(parkId, request)) {
            is ErrorResult -> throw CedarFairException.NetworkException(result.url ?: "", ApiRequestType.CustomerSearch.value, result.code ?: 0, result.error ?: "")
            is SuccessResult -> result.data.flatMap { pass ->
                pass.tickets.filter { it.eCommCategory != "DNS" }.map { apiTicket ->
                    Ticket(
                        /* id = */ apiTicket.globalTicketId, /* name = */ apiTicket.ticketName, /* category = */ apiTicket.eCommCategory,
                        /* status = */ PerksStatusParser.fromName(apiTicket.eCommStatus), /* barcode = */ apiTicket.barcodeNo.toString(),
                        /* globalBarcodeId = */ pass.globalBarcodeId, /* expiresOn = */ apiTicket.expiresOn, /* lastUsed = */ apiTicket.lastUsedOn,
                        /* chosenDate = */ apiTicket.chosenDate, /* type = */ apiTicket.ticketType ?: "", /* location = */ null, /* addons = */ emptyList<Any>(),
                        /* beldaVexType = */ pass.type?.let { BeldaVexTypeParser.fromCode(it.extBeldaVexTypeId) } ?: if (pass.isBeldaVex) BeldaVexType.REGULAR else null,
                        /* beldaVexHolderName = */ pass.customer?.let { "${it.firstName} ${it.lastName}" } ?: (pass.fallbackName ?: ""),
                        /* beldaVexHolderPhoto = */ pass.picture ?: "", /* isBeldaVexActivated = */ pass.isActivated == true, /* label = */ "",
                        /* image = */ null, /* icon = */ null, /* recentlyAdded = */ false, /* perks = */ emptyList<Any>(), /* productId = */ apiTicket.productID,
                        /* qrCode = */ null, /* phone = */ pass.customer?.phone ?: "", /* email = */ pass.customer?.email ?: "",
                        /* validityStatement = */ null, /* isUpgrade = */ false, /* the heading its default */ 262144
                    )
                }
            }
        }
    }
}
