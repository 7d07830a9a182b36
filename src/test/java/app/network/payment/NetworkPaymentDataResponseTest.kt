/*
 * Checks the JSON form of NetworkPaymentDataResponse through its generated kotlinx.serialization
 * serializer. Result codes are matched by their wire strings. The refusal reason may be absent, in
 * which case it decodes as null and is left out on encoding. An answer without a result code fails
 * to decode.
 */
package app.network.payment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetworkPaymentDataResponseTest {

    /**
     * Unknown keys are skipped, so only the declared fields affect decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }
    @Suppress("UNCHECKED_CAST")
    private val serializer = NetworkPaymentDataResponse.Companion.serializer() as KSerializer<NetworkPaymentDataResponse>

    @Test
    fun resultCodeIsReadByItsWireNameAndTheRefusalReasonIsOptional() {
        val refused = json.decodeFromString(serializer,
            """{"resultCode":"Refused","refusalReason":"CVC Declined"}""")
        assertEquals(NetworkPaymentResultCode.REFUSED, refused.resultCode)
        assertEquals("CVC Declined", refused.refusalReason)

        val paid = json.decodeFromString(serializer,
            """{"resultCode":"Authorised"}""")
        assertEquals(NetworkPaymentResultCode.SUCCESS, paid.resultCode)
        assertNull(paid.refusalReason)
        // The null refusal reason is not written, so encoding gives back exactly the input text.
        assertEquals("""{"resultCode":"Authorised"}""", json.encodeToString(serializer, paid))
    }

    @Test(expected = MissingFieldException::class)
    fun anAnswerWithoutResultCodeIsRejected() {
        json.decodeFromString(serializer, """{"refusalReason":"x"}""")
    }
}
