package app.verification

/**
 * The pass verification's state (the code check's collector and the resend countdown
 * copy it by position: the code and its resend button, the text and e-mail choices): loading, whether a code was sent,
 * the code typed, the resend countdown, the checks made, the error, the way the code goes (0 a text, 1 an e-mail), and
 * the found pass with its holder's contact and the lookup's search, from the verification route's arguments.
 */
data class VerificationPassState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val isCodeSent: Boolean = false,
    @JvmField val code: String = "",
    @JvmField val resendSeconds: Long = 0L,
    @JvmField val attempts: Int = 0,
    @JvmField val searchEmail: String? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val verificationMethod: Int = 0,
    @JvmField val ticketId: String? = null,
    @JvmField val barcode: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phoneNumber: String? = null,
    @JvmField val searchBirthDate: String? = null,
    @JvmField val searchFirstName: String? = null,
    @JvmField val searchLastName: String? = null,
) {
    companion object {
        /** The compiled Java's copy: each set bit of [mask] keeps that field as it was (bit 0 the first). */
        @JvmStatic
        fun copy(
            state: VerificationPassState, isLoading: Boolean, isCodeSent: Boolean, code: String?, resendSeconds: Long, attempts: Int,
            searchEmail: String?, errorMessage: String?, verificationMethod: Int, ticketId: String?, barcode: String?, email: String?,
            phoneNumber: String?, searchBirthDate: String?, searchFirstName: String?, searchLastName: String?, mask: Int,
        ): VerificationPassState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return VerificationPassState(
                if (keep(0)) state.isLoading else isLoading, if (keep(1)) state.isCodeSent else isCodeSent,
                if (keep(2)) state.code else code.orEmpty(), if (keep(3)) state.resendSeconds else resendSeconds,
                if (keep(4)) state.attempts else attempts, if (keep(5)) state.searchEmail else searchEmail,
                if (keep(6)) state.errorMessage else errorMessage, if (keep(7)) state.verificationMethod else verificationMethod,
                if (keep(8)) state.ticketId else ticketId, if (keep(9)) state.barcode else barcode, if (keep(10)) state.email else email,
                if (keep(11)) state.phoneNumber else phoneNumber, if (keep(12)) state.searchBirthDate else searchBirthDate,
                if (keep(13)) state.searchFirstName else searchFirstName, if (keep(14)) state.searchLastName else searchLastName,
            )
        }
    }
}
