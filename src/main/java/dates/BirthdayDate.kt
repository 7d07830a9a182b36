package dates

import java.time.LocalDate

/** A birthday as the pass and sign-up forms hold it. */
data class BirthdayDate(@JvmField val date: LocalDate) {
    companion object {
        /** The date at the start of [value] (yyyy-MM-dd, as the forms' arguments carry it), or null when it has none. */
        fun parse(value: String): BirthdayDate? =
            runCatching { BirthdayDate(LocalDate.parse(value.take(10))) }.getOrNull()
    }
}
