package formfields

/** A text field of the edit-profile form: its value and, once checked, its error flag and message (-1 for none). */
data class FormField(val value: String = "", val isError: Boolean = false, val errorResource: Int = -1)
