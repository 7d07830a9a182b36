/*
 * Backs an add-ticket form: it validates an email and ticket id before passing them to the tickets
 * repository, and it registers tickets either by barcode or by order id plus email. Registration
 * results and failures are posted as one-shot Event values to LiveData that the UI observes.
 * AddTicketObservable holds the form text, which its text watchers keep up to date. It recomputes
 * error messages through the view model's validate methods each time a binding reads them. Every
 * field setter calls notifyChange, so one edit refreshes all bound properties, including the error
 * getters.
 */
package io.te2.tickets.addTickets

import android.app.Application
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.te2.core.livedata.Event
import io.te2.tickets.BR
import io.te2.tickets.R
import io.te2.tickets.TicketsModule
import io.te2.tickets.TicketsRepository

class AddTicketViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Resolved from TicketsModule on first use, not when the view model is built.
     */
    private val mAddTicketRepository: TicketsRepository by lazy { TicketsModule.instance.ticketsRepository }
    /**
     * Lazy because the inner class is built with a reference to this view model.
     */
    val addTicketObservable: AddTicketObservable by lazy { AddTicketObservable(this) }
    val email = MutableLiveData<String>()

    private var orderID = MutableLiveData<String>()

    private var registerTicketErrorMutableLiveData = MutableLiveData<Event<Boolean>>()
    var registerTicketErrorLiveData: LiveData<Event<Boolean>> = registerTicketErrorMutableLiveData

    /**
     * Carries the repository's registration result as a pair of a nullable response and an Int,
     * wrapped in Event so each value is consumed once.
     */
    private var registerTicketEntitlementsStateMutableLiveData = MutableLiveData<Event<Pair<RegisterTicketResponse?, Int>>>()
    var registerTicketEntitlementsStateLiveData: LiveData<Event<Pair<RegisterTicketResponse?, Int>>> = registerTicketEntitlementsStateMutableLiveData

    /**
     * Each assignment goes through its setter, so clearing the three fields fires notifyChange
     * three times.
     */
    fun reset() {
        addTicketObservable.email = null
        addTicketObservable.orderIDNumber = null
        addTicketObservable.barcodeNumber = null
    }

    /**
     * Returns false without calling the repository when validation fails; a repository exception
     * is printed and also becomes false, so callers see one failure signal.
     */
    suspend fun addTicket(ticketId: String?, email: String?): Boolean {
        if (!validTicket(ticketId, email)) return false

        return try {
            // validTicket has already rejected null ids and emails, so these assertions do not
            // throw here.
            val addTicketModel = AddTicketModel(ticketId!!, email!!)
            mAddTicketRepository.addTicket(addTicketModel)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sends only the barcode; the other body fields keep their defaults.
     */
    suspend fun registerTicket(barcode: String?) {
        val registrationBodyModel = TicketRegistrationsBodyModel(barcode = barcode)
        registerTicket(registrationBodyModel)
    }

    suspend fun registerTicket(email: String?, orderId: String?) {
        val ticketRegistrationsBodyModel = TicketRegistrationsBodyModel(orderId, email)
        registerTicket(ticketRegistrationsBodyModel)
    }

    /**
     * Uses postValue, so it can run off the main thread; on an exception the error is sent to
     * Crashlytics, an error event is posted and the entitlements LiveData is left unchanged.
     */
    private suspend fun registerTicket(ticketRegistrationsBodyModel: TicketRegistrationsBodyModel) {
        try {
            registerTicketEntitlementsStateMutableLiveData.postValue(Event(mAddTicketRepository.registerTicket(ticketRegistrationsBodyModel)))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            registerTicketErrorMutableLiveData.postValue(Event(true))
        }
    }

    private fun validTicket(ticketId: String?, email: String?): Boolean {
        val app = getApplication<Application>()
        val isTicketIdValid = !TextUtils.isEmpty(ticketId) && ticketId != "null" && ticketId != app.getString(R.string.ticket_id_validation)
        val isEmailStringValid = !(TextUtils.isEmpty(email) || email == "null" || email == app.getString(R.string.empty_email_validation) || email == app.getString(R.string.invalid_email_validation))
        val isEmailValid = isEmailStringValid && (Patterns.EMAIL_ADDRESS.matcher(email).matches())
        return isTicketIdValid && isEmailValid
    }

    /**
     * A null email yields "" so no error shows before the user types; empty input gives the
     * empty-email message and a pattern mismatch gives the invalid-email message.
     */
    fun validateEmail(email: String?): String {
        return if (email == null) "" else
            if (email.isEmpty()) getApplication<Application>().getString(R.string.empty_email_validation) else {
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) getApplication<Application>().getString(R.string.invalid_email_validation) else ""
            }
    }

    /**
     * A null id gives null (no error), while an empty id or the text "null" gives the ticket-id
     * message.
     */
    fun validateTicketId(ticketId: String?): String? {
        return if (ticketId == null) null else
            if (TextUtils.isEmpty(ticketId)) getApplication<Application>().getString(R.string.ticket_id_validation) else {
                if (ticketId.isEmpty() || ticketId == "null") getApplication<Application>().getString(R.string.ticket_id_validation) else null
            }
    }

    inner class AddTicketObservable(private val mAddTicketViewModel: AddTicketViewModel) : BaseObservable() {

        /**
         * Setting this refreshes every binding, which makes emailError run validateEmail again.
         */
        @Bindable
        var email: String? = null
            set(value) {
                field = value
                notifyChange()
            }

        /**
         * Computed on each read and never stored.
         */
        val emailError: String
            @Bindable
            get() = mAddTicketViewModel.validateEmail(email)

        @Bindable
        var orderIDNumber: String? = null
            set(value) {
                field = value
                notifyChange()
            }

        val orderIdNumberError: String?
            @Bindable
            get() = mAddTicketViewModel.validateTicketId(orderIDNumber)

        @Bindable
        var barcodeNumber: String? = null
            set(value) {
                field = value
                notifyChange()
            }

        /**
         * The getter builds a new watcher on every access, whereas orderIdNumberTextWatcher is
         * created once per observable.
         */
        val emailTextWatcher: TextWatcher
            get() = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    email = editable.toString()
                }
            }

        val orderIdNumberTextWatcher = object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                orderIDNumber = editable.toString()
            }
        }

        val barcodeTextWatcher: TextWatcher
            get() = object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    barcodeNumber = editable.toString()
                }
            }

        /**
         * The listener acts only when focus is lost (b false), and then it re-notifies the email
         * property.
         */
        val emailFocusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { _, b ->
            if (!b) {
                notifyPropertyChanged(BR.email)
            }
        }

        /**
         * On focus loss it re-notifies orderIdNumberError so the error binding reads
         * validateTicketId again.
         */
        var orderIdNumberFocusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { _: View, b: Boolean ->
            if (!b) {
                notifyPropertyChanged(BR.orderIdNumberError)
            }
        }

        /**
         * On focus loss it re-notifies barcodeNumber.
         */
        var barcodeNumberFocusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { _: View, b: Boolean ->
            if (!b) {
                notifyPropertyChanged(BR.barcodeNumber)
            }
        }

    }
}
