package validation

import dates.BirthdayDate

/** The forms' field formats: a birthday as the pass lookup's argument carries it (yyyy-MM-dd). */
class FieldFormatter {
    fun birthdate(birthday: BirthdayDate?): String = birthday?.date?.toString() ?: ""
}
