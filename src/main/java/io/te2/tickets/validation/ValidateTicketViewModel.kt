/*
 * Holds the validation screen's state as LiveData and makes the repository call. validateTicket
 * runs on the IO dispatcher, so every update goes through postValue. It sets isLoading around the
 * call and reports either a success event or a numeric error code. The fragment maps that code to
 * text and passes it back through setErrorWithMessage, which sets errorText and hasError together.
 */
package io.te2.tickets.validation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.livedata.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateTicketViewModel(application: Application) : AndroidViewModel(application) {

    private val _isScanningEnabled = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isScanningEnabled: LiveData<Boolean> = _isScanningEnabled

    private val _errorText = MutableLiveData<String>().apply {
        value = ""
    }
    val errorText: LiveData<String> = _errorText

    private val _hasError = MutableLiveData<Boolean>().apply {
        value = false
    }
    val hasError: LiveData<Boolean> = _hasError

    private val _receivedErrorCode = MutableLiveData<Int>()
    val receivedErrorCode: LiveData<Int> = _receivedErrorCode

    private val _isLoading = MutableLiveData<Boolean>().apply {
        value = false
    }
    val isLoading: LiveData<Boolean> = _isLoading

    private val _onValidationSuccess = MutableLiveData<Event<Unit>>()
    val onValidationSuccess: LiveData<Event<Unit>> = _onValidationSuccess

    init {
        // Replaces the initial false with the tickets config flag; because this uses postValue,
        // the new value arrives on a later main-thread pass.
        _isScanningEnabled.postValue(io.te2.tickets.TicketsModule.instance.ticketsConfig.isFastTrackTicketBarcodeScanner)
    }

    fun setErrorWithMessage(message: String) {
        _errorText.postValue(message)
        _hasError.postValue(true)
    }

    suspend fun validateTicket(barcode: String?) = withContext(Dispatchers.IO) {
        // Null or empty input returns before isLoading is touched.
        if (barcode.isNullOrEmpty()) return@withContext
        _isLoading.postValue(true)
        try {
            val responseCode =
                io.te2.tickets.TicketsModule.instance.ticketsRepository.addTicketThenGetResponseCodeOrThrow(
                    ValidateTicketModel(
                        barcode
                    )
                )
            // 204 lies inside 200..299, so it needs its own test: 201 posts success, while 204 or
            // 404 post the code as an error.
            if (responseCode !in 200..299 || responseCode == 204) {
                _receivedErrorCode.postValue(responseCode)
            } else {
                _onValidationSuccess.postValue(Event(Unit))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any thrown exception is reported as code 666, which the fragment shows as the
            // general error.
            _receivedErrorCode.postValue(666)
        }
        // Reached after both the normal path and the catch block, so the loading flag is cleared
        // in either case.
        _isLoading.postValue(false)
    }
}
