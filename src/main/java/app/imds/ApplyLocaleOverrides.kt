package app.imds

import app.tickets2.Perks
import content.LoyaltyContent

public class ApplyLocaleOverrides(private val mode: Int, private val fallback: String) :
  suspend (Any?, Any?) -> Any? {

  override suspend fun invoke(firstArg: Any?, secondArg: Any?): Any? {
    when (mode) {
      0 -> {
        // Writes the given path into the outgoing request, then hands it to the next handler
        val response = firstArg as bb.b0_2
        val onVerify = secondArg as fb.e_2
        val entry = response.b as cb.b_2
        entry.b.d.o(fallback)
        return onVerify.a(response)
      }
      else -> {
        // Replaces each perk's texts with the non-empty ones of its localized content
        val perks = firstArg as List<Perks>
        val locale = secondArg as List<LoyaltyContent>
        // Output keeps the size and order of the perks list.
        return perks.map { perk ->
          val override = locale.find {
            // Case-insensitive match; the first matching content wins.
            it.productId.lowercase() == perk.productId.lowercase()
          }
            ?: return@map perk
          // Empty description and name keep the perk's own, but empty instructions take the
          // constructor string.
          return@map perk.copy(
            description = override.description.takeIf { it.isNotEmpty() } ?: perk.description,
            name = override.friendlyName.takeIf { it.isNotEmpty() } ?: perk.name,
            instructions = override.redemptionInstructions
              .takeIf { it.isNotEmpty() }
              ?: fallback,
          )
        }
      }
    }
  }

}
