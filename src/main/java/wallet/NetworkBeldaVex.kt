package wallet

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * One entitlement of the account as the wallet's back end lists it: a pass (or a plain ticket holder) with its owner,
 * type, stored value and tickets. TicketRepository.fetchEntitlements reads these members; the
 * owner, type, stored value and tickets are the wallet's network models, decoded by their serializers.
 */
class NetworkBeldaVex(
    val name: String,
    val isBeldaVex: Boolean,
    val type: NetworkBeldaVexType?,
    val customer: NetworkBeldaVexCustomer?,
    val fallbackName: String?,
    val picture: String?,
    val tickets: List<NetworkTicket>,
    val globalBarcodeId: String,
    val balance: NetworkStoredValue?,
    val expiresOn: String,
    val isActivated: Boolean?,
    val currentMonthTotalUsage: Int?,
    val currentSeasonTotalUsage: Int?,
) {
    companion object {
        /** The entitlement that [element], a JSON object under these member names, describes. */
        fun decode(json: Json, element: JsonElement): NetworkBeldaVex {
            val o = element.jsonObject
            fun text(name: String) = o[name]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
            fun child(name: String) = o[name]?.takeIf { it is JsonObject }
            return NetworkBeldaVex(
                text("name") ?: "",
                o["isBeldaVex"]?.jsonPrimitive?.booleanOrNull ?: false,
                child("type")?.let { json.decodeFromJsonElement(NetworkBeldaVexTypeSerializer.INSTANCE, it) as NetworkBeldaVexType },
                child("customer")?.let { json.decodeFromJsonElement(NetworkBeldaVexCustomerSerializer.INSTANCE, it) as NetworkBeldaVexCustomer },
                text("fallbackName"),
                text("picture"),
                o["tickets"]?.jsonArray.orEmpty().map { json.decodeFromJsonElement(NetworkTicketSerializer.INSTANCE, it) as NetworkTicket },
                text("globalBarcodeId") ?: "",
                child("balance")?.let { json.decodeFromJsonElement(NetworkStoredValueSerializer.INSTANCE, it) as NetworkStoredValue },
                text("expiresOn") ?: "",
                o["isActivated"]?.jsonPrimitive?.booleanOrNull,
                o["currentMonthTotalUsage"]?.jsonPrimitive?.intOrNull,
                o["currentSeasonTotalUsage"]?.jsonPrimitive?.intOrNull,
            )
        }
    }
}
