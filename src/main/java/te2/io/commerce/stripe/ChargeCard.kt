/*
 * Holds a saved card's id, last four digits and brand, built either directly or from a card-type
 * Stripe Source, and formats them for display.
 */
package te2.io.commerce.stripe

import com.stripe.android.model.Source
import com.stripe.android.model.SourceCardData

data class ChargeCard(val id: String, val last4: String, val brand: String) {

    fun getDisplayString(): String {
        // For brand "Visa" and last4 "4242" this gives "Visa ...4242".
        val s = "$brand ...$last4"
        return s
    }

    companion object {
        private fun getLast4(source: Source): String {
            if (source.type != "card") throw IllegalArgumentException("source type must be Source.CARD")
            else return(source.sourceTypeModel as SourceCardData).last4?:"XXXX"
        }

        private fun getBrand(source: Source): String {
            if (source.type != "card") throw IllegalArgumentException("source type must be Source.CARD")
            else return(source.sourceTypeModel as SourceCardData).brand?:"null"
        }
    }

    /**
     * Any non-card source throws IllegalArgumentException; a missing last4 becomes "XXXX" and a
     * missing brand the literal text "null".
     */
    constructor(source: Source):this(source.id, getLast4(source), getBrand(source))
}
