package app.lookup

/*
 * The lookup form's actions and one-shot event that LookupViewModel handles and sends (its imports
 * named them in `lookup.`): the form's other actions are the Java classes of this folder.
 */

/** A field of the form lost the focus: its error is checked again. */
data class OnFieldFocusLost(@JvmField val field: LookupField) : PaymentSubmitter()

/** The user confirmed (or declined) the looked-up pass. */
data class OnTicketsConfirmed(@JvmField val confirmed: Boolean) : PaymentSubmitter()

/** The form starts over, empty. */
object ResetForm : PaymentSubmitter()

/** Dial the park's customer service ([phone]); the screen's ContactSupportEffect does it. */
data class CallSupport(@JvmField val phone: String) : LookupAction()
