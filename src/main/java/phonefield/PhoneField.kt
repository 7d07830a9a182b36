package phonefield

/** The phone field of the edit-profile form: its value and, once checked, its error flag and message (-1 for none). */
data class PhoneField(val value: String = "", val isError: Boolean = false, val errorResource: Int = -1)
