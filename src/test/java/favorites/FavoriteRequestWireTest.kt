/*
 * Round-trips an AddRemoveFavoriteRequest through its serializer, with the JSON keys exactly
 * AccountId, PoiId and ParkId in that order. It also checks that FavoritesResponse requires its
 * poi field: decoding an empty object throws SerializationException.
 */
package favorites

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FavoriteRequestWireTest {

    @Test
    fun favouriteRequestUsesTheServersNamesAndAResponseWithoutPoisIsRejected() {
        val request = AddRemoveFavoriteRequest("acc-1", "fims-7", "park-2")
        val body = Json.encodeToString(AddRemoveFavoriteRequestSerializer.INSTANCE, request)
        assertEquals("""{"AccountId":"acc-1","PoiId":"fims-7","ParkId":"park-2"}""", body)
        // Decoding back to an equal request shows the serializer reads the same capitalised keys
        // it writes.
        assertEquals(request, Json.decodeFromString(AddRemoveFavoriteRequestSerializer.INSTANCE, body))

        val favourites = Json.decodeFromString(FavoritesResponseSerializer.INSTANCE, """{"poi":["a","b"]}""")
        assertEquals(listOf("a", "b"), (favourites as FavoritesResponse).poi)
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString(FavoritesResponseSerializer.INSTANCE, "{}")
        }
    }
}
