/*
 * Connects the ticket screens and the photo pass flow through LiveData streams: each UI action
 * calls a method here, which posts a value that other screens observe. Work that reaches the
 * repository or the face detector runs in coroutines on the main dispatcher, all children of one
 * Job that is cancelled when the ViewModel is cleared. The ticket list reloads itself from the
 * repository whenever the repository's refresh signal fires while the list is observed. The photo
 * pass flow runs from a take or choose photo event, through face validation of the chosen image,
 * to an upload whose result drives both a one-shot success event and a reload flag.
 */
package io.te2.tickets

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.tickets.entity.PhotoRef
import com.renvodex.te2.core.tickets.entity.Te2Ticket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Being its own CoroutineScope lets every launch below inherit the Job and main dispatcher from
 * coroutineContext without naming a scope.
 */
class TicketsViewModel : ViewModel(), CoroutineScope {
    /**
     * A plain in-memory slot read and written only through getTicket and setTicket; changing it
     * notifies no observer.
     */
    private var ticket: Te2Ticket? = null
    /**
     * Parent of every coroutine started here, so cancelling it in onCleared stops work that is
     * still in flight.
     */
    private val job = Job()
    /**
     * Work starts on the main thread, so the launched blocks below may assign LiveData.value
     * directly, while postValue is also safe from there.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Runs once when the owning scope is gone; any running repository call, detection or upload is
     * cancelled here instead of posting to observers that no longer exist.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
    /**
     * This and the following event fields are declared read-only but built as MutableLiveData, so
     * the setter methods below cast back with an is-check before posting.
     */
    val selectedTicketLiveData: LiveData<Te2Ticket?> = MutableLiveData()
    val selectedTicketIndex: LiveData<Int> = MutableLiveData()
    val selectedDontSeeTicketsLiveData: LiveData<Void> = MutableLiveData()
    val selectedAddTicketsLiveData: LiveData<Void> = MutableLiveData()
    val selectedShopTicketsLiveData: LiveData<Void> = MutableLiveData()
    val selectedAddTicketsDontSeeLiveData: LiveData<Void> = MutableLiveData()
    val selectedAddTicketsDismissLiveData: LiveData<Boolean> = MutableLiveData()
    val selectedTicketDeleteLiveData: LiveData<Te2Ticket> = MutableLiveData()
    val dismissTicketDeleteLiveData: LiveData<Te2Ticket> = MutableLiveData()
    val redemptionUrlSelectedLiveData: LiveData<String> = MutableLiveData()
    val selectedTicketDetailsBackButtonLiveData: LiveData<Void> = MutableLiveData()
    val displayedErrorRetrievingTicketsLiveData: LiveData<Void> = MutableLiveData()
    val displayedTicketsLiveData: LiveData<Boolean> = MutableLiveData()
    val addTapTicketRequestLiveData: LiveData<Void> = MutableLiveData()
    val selectAddTicketHelpLiveData: LiveData<Void> = MutableLiveData()
    val selectedLegacyPassesLiveData: LiveData<Void> = MutableLiveData()
    /**
     * Each value pairs the add result with an optional message; addTicketResponse also copies that
     * message to the snackbar stream.
     */
    private val addTicketResponseMutableLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val addTicketResponseLiveData: LiveData<Pair<Boolean, String?>> =
        addTicketResponseMutableLiveData

    val addManualTicketLiveData: LiveData<String> = MutableLiveData()
    val deleteTicketLiveData: LiveData<Boolean> = MutableLiveData()
    /**
     * Built lazily on first access; a MediatorLiveData only listens to its sources while it has
     * active observers, so refresh signals trigger getTickets only while the list is being
     * watched.
     */
    private val ticketsListMutableLiveData: MediatorLiveData<List<Te2Ticket>> by lazy {
        MediatorLiveData<List<Te2Ticket>>().apply {
            addSource(
                TicketsModule.instance.ticketsRepository.refreshTicketLiveData,
                Observer {
                    // Also runs when an observer first becomes active if the refresh source
                    // already holds a value, which loads the list at that point.
                    getTickets()
                }
            )
        }
    }
    /**
     * The read-only view is lazy too, so reading it is what first creates the mediator and
     * attaches the refresh source.
     */
    val ticketsListLiveData: LiveData<List<Te2Ticket>> by lazy {
        ticketsListMutableLiveData
    }
    /**
     * Receives the exception message from a failed getTickets; it may be null when the exception
     * has no message.
     */
    private val ticketsLoadingErrorMutableLiveData = MutableLiveData<String?>()
    val ticketsLoadingErrorLiveData: LiveData<String?> = ticketsLoadingErrorMutableLiveData
    val viewNextTicketLiveData: LiveData<Void> = MutableLiveData()
    val viewPreviousTicketLiveData: LiveData<Void> = MutableLiveData()
    private val viewTicketBarcodeFullScreenMutableLiveData = MutableLiveData<Event<Te2Ticket>>()
    val viewTicketBarcodeFullScreenLiveData: LiveData<Event<Te2Ticket>> =
        viewTicketBarcodeFullScreenMutableLiveData
    val ticketListLiveData = MutableLiveData<List<Te2Ticket>?>()

    // take photo or choose photo event
    private val takePhotoClickedMutableLiveData = MutableLiveData<Event<PhotoRef>>()
    val takePhotoClickedLiveData: LiveData<Event<PhotoRef>> = takePhotoClickedMutableLiveData

    private val choosePhotoClickedMutableLiveData = MutableLiveData<Event<PhotoRef>>()
    val choosePhotoClickedLiveData: LiveData<Event<PhotoRef>> = choosePhotoClickedMutableLiveData

    // dismisstakephotofragment event
    private val dismissTakePhotoFragmentMutableLiveData = MutableLiveData<Event<Unit>>()
    val dismissTakePhotoFragmentLiveData: LiveData<Event<Unit>> =
        dismissTakePhotoFragmentMutableLiveData

    // preview photo shown event
    private val previewPhotoShownMutableLiveData = MutableLiveData<Event<Unit>>()
    val previewPhotoShownLiveData: LiveData<Event<Unit>> = previewPhotoShownMutableLiveData

    // detected face live data
    private val hasHumanFaceMutableLiveData = MutableLiveData<Event<Pair<DetectedFace, Uri>>>()
    /**
     * Each event carries the detection verdict and the image Uri it applies to; Uri.EMPTY marks a
     * missing image or a failed detection.
     */
    val hasHumanFaceLiveData: LiveData<Event<Pair<DetectedFace, Uri>>> =
        hasHumanFaceMutableLiveData

    // isSuccessUploadMutableLiveData photo live data
    private val isSuccessUploadMutableLiveData = MutableLiveData<Event<Boolean>>()
    val isSuccessUploadLiveData: LiveData<Event<Boolean>> =
        isSuccessUploadMutableLiveData

    // reloadPhotoMutableLiveData
    private val reloadPhotoMutableLiveData = MutableLiveData<Boolean>()
    /**
     * Set only after an upload completes without throwing, to the same Boolean as the upload
     * event.
     */
    val reloadPhotoLiveData: LiveData<Boolean> =
        reloadPhotoMutableLiveData

    // photo pass event
    private val passPhotoEventMutableLiveData = MutableLiveData<PassPhotoEvent>()
    val passPhotoEventLiveData: LiveData<PassPhotoEvent> =
        passPhotoEventMutableLiveData

    // dismiss or present toast live data
    private val toastDismissedMutableLiveData = MutableLiveData<Boolean>()
    val toastDismissedLiveData: LiveData<Boolean> =
        toastDismissedMutableLiveData

    // display the error message
    private val showToastMutableLiveData = MutableLiveData<String?>()
    /**
     * Fed by addTicketResponse and cleared to null by toastDismissed, so observers can treat null
     * as no message.
     */
    val showSnackBarLiveData: LiveData<String?> = showToastMutableLiveData

    /**
     * Log tag used by getTicketById's failure path.
     */
    private val TAG = "TicketsViewModel"

    // show the error message
    fun showingToast() {
        // postValue delivers on the main thread later, so several quick calls may leave observers
        // seeing only the last value.
        toastDismissedMutableLiveData.postValue(false)
    }

    // dismiss the error message
    fun toastDismissed() {
        toastDismissedMutableLiveData.postValue(true)
        // Clearing the message after dismissal keeps a re-observing screen from showing the old
        // text again.
        showToastMutableLiveData.postValue(null)
    }

    fun getTicket(): Te2Ticket? = ticket
    fun setTicket(ticket: Te2Ticket?) {
        this.ticket = ticket
    }

    /**
     * Read fresh from the module config on every call, so a change in config takes effect on the
     * next check.
     */
    fun isTakePhotoChoosePhotoEnabled(): Boolean = TicketsModule.instance.ticketsConfig.isTakePhotoChoosePhotoEnabled

    fun setIsComingFromBrandLevelTickets(value: Boolean) {
        // Writes straight into the shared repository, so the setting affects every later
        // repository call, not only this ViewModel.
        TicketsModule.instance.ticketsRepository.isBrandLevelTicketsNeeded = value
    }

    fun onPassPhotoEventOccurred(photoEvent: PassPhotoEvent) {
        passPhotoEventMutableLiveData.postValue(photoEvent)
    }

    /**
     * Returns a new LiveData on each call; it holds no value until the coroutine finishes, then
     * receives the ticket, or null after a logged failure.
     */
    fun getTicketById(id: String): LiveData<Te2Ticket> {
        // Let the caller "watch" the LiveData
        val liveData = MutableLiveData<Te2Ticket>()

        // Kick off the asynchronous work
        launch {
            try {
                // Get the customer UUID
                val customerUuid = TicketsModule.instance.ticketsConfig.customerUuId

                // Fetch the ticket from the repository.
                val response = TicketsModule.instance.ticketsRepository.getTicketById(customerUuid, id)

                // Set the result in the liveData.
                liveData.value = response
            } catch (ex: Exception) {
                // Catches every Exception, so a failed lookup shows up to the caller only as a
                // null value.
                Log.e(TAG, "failed to get ticket", ex)
                liveData.value = null
            }
        }

        return liveData
    }

    fun setTicketListItemSelected(ticket: Te2Ticket?) {
        // Always true, since the field was constructed as MutableLiveData; the check smart-casts
        // it so postValue becomes callable.
        if (selectedTicketLiveData is MutableLiveData) {
            selectedTicketLiveData.postValue(ticket)
        }
    }

    fun setSelectedTicketIndex(index: Int) {
        if (selectedTicketIndex is MutableLiveData) {
            selectedTicketIndex.postValue(index)
        }
    }

    fun setDontSeeTicketsSelected() {
        if (selectedDontSeeTicketsLiveData is MutableLiveData) {
            // A Void stream can only carry null, so each post is a bare signal and observers
            // should react to the emission, not the value.
            selectedDontSeeTicketsLiveData.postValue(null)
        }
    }

    fun addTicketSelected() {
        if (selectedAddTicketsLiveData is MutableLiveData) {
            selectedAddTicketsLiveData.postValue(null)
        }
    }

    fun addTicketDontSeeSelected() {
        if (selectedAddTicketsDontSeeLiveData is MutableLiveData) {
            selectedAddTicketsDontSeeLiveData.postValue(null)
        }
    }

    fun addTicketDismissSelected(isOverlayDismiss: Boolean) {
        if (selectedAddTicketsDismissLiveData is MutableLiveData) {
            selectedAddTicketsDismissLiveData.postValue(isOverlayDismiss)
        }
    }

    fun deleteTicketSelected(ticket: Te2Ticket?) {
        if (selectedTicketDeleteLiveData is MutableLiveData) {
            selectedTicketDeleteLiveData.postValue(ticket)
        }
    }

    fun dismissTicketSelected(ticket: Te2Ticket?) {
        if (dismissTicketDeleteLiveData is MutableLiveData) {
            dismissTicketDeleteLiveData.postValue(ticket)
        }
    }

    fun shopTicketSelected() {
        if (selectedShopTicketsLiveData is MutableLiveData) {
            selectedShopTicketsLiveData.postValue(null)
        }
    }

    fun redemptionUrlSelected(url: String?) {
        if (redemptionUrlSelectedLiveData is MutableLiveData) {
            redemptionUrlSelectedLiveData.postValue(url)
        }
    }

    fun onTicketDetailsBackButtonSelected() {
        if (selectedTicketDetailsBackButtonLiveData is MutableLiveData) {
            selectedTicketDetailsBackButtonLiveData.postValue(null)
        }
    }

    fun onErrorRetrievingTicketsDisplayed() {
        if (displayedErrorRetrievingTicketsLiveData is MutableLiveData) {
            displayedErrorRetrievingTicketsLiveData.postValue(null)
        }
    }

    fun isTicketsDisplayed(displayTickets: Boolean) {
        if (displayedTicketsLiveData is MutableLiveData) {
            displayedTicketsLiveData.postValue(displayTickets)
        }
    }

    fun addTicketResponse(response: Boolean, message: String?) {
        // Posted with postValue, so this may be called from a background thread; the UI gets the
        // pair on its next main-thread frame.
        addTicketResponseMutableLiveData.postValue(Pair(response, message))
        // Forward message to the UI Thread for display
        showToastMutableLiveData.postValue(message)
    }

    fun addTapTicketRequest() {
        if (addTapTicketRequestLiveData is MutableLiveData) {
            addTapTicketRequestLiveData.postValue(null)
        }
    }

    fun selectAddTicketHelp() {
        if (selectAddTicketHelpLiveData is MutableLiveData) {
            selectAddTicketHelpLiveData.postValue(null)
        }
    }

    fun addManualTicket(name: String) {
        if (addManualTicketLiveData is MutableLiveData) {
            addManualTicketLiveData.postValue(name)
        }
    }

    fun deleteTicket(result: Boolean) {
        if (deleteTicketLiveData is MutableLiveData) {
            deleteTicketLiveData.postValue(result)
        }
    }

    fun selectLegacyPasses() {
        if (selectedLegacyPassesLiveData is MutableLiveData) {
            selectedLegacyPassesLiveData.postValue(null)
        }
    }

    fun viewNextTicket() {
        if (viewNextTicketLiveData is MutableLiveData) {
            viewNextTicketLiveData.postValue(null)
        }
    }

    fun viewPreviousTicket() {
        if (viewPreviousTicketLiveData is MutableLiveData) {
            viewPreviousTicketLiveData.postValue(null)
        }
    }

    fun viewTicketBarcodeFullScreen(ticket: Te2Ticket) {
        viewTicketBarcodeFullScreenMutableLiveData.postValue(Event(ticket))
    }

    /**
     * getTickets
     *
     * Loads the tickets from the repository into [ticketsListLiveData]; a failure's message
     * goes to [ticketsLoadingErrorLiveData].
     */
    fun getTickets() {
        // Each call starts an independent load; if two overlap, the one that finishes last decides
        // the list.
        launch {
            try {
                // On success the previous error value is left as it was; only the list changes.
                ticketsListMutableLiveData.value = TicketsModule.instance.ticketsRepository.getTickets()
            } catch (ex: Exception) {
                // On failure the list keeps its last value, so screens can still show the older
                // tickets next to the error.
                ticketsLoadingErrorMutableLiveData.value = ex.message
            }
        }
    }

    // Our LiveData contract for a cleared list
    fun clearTickets() {
        // Observers of ticketsListLiveData receive null here: the cleared list.
        ticketsListMutableLiveData.postValue(null)
    }

    // The photo pass flow
    /*
     here `take a photo` functionality is handled here
      */
    fun takePhotoClicked(photoRef: PhotoRef?) {
        // A null reference posts nothing, so observers never get an event without a photo
        // reference.
        photoRef?.let {
            takePhotoClickedMutableLiveData.postValue(Event(photoRef))
        }
    }

    /*
    here `choose a photo` functionality is handled here
    */
    fun choosePhotoClicked(photoRef: PhotoRef?) {
        photoRef?.let {
            choosePhotoClickedMutableLiveData.postValue(Event(photoRef))
        }
    }

    /*
    here to dismiss the take photo fragment
     */
    fun dismissTakePhotoFragment() {
        dismissTakePhotoFragmentMutableLiveData.postValue(Event(Unit))
    }

    /*
    here to show the preview photo of the selected image
     */
    fun previewPhotoShown() {
        previewPhotoShownMutableLiveData.postValue(Event(Unit))
    }

    /*
    here to check face on the captured image or selected image
     */
    fun validateHumanFaces(context: Context, imageUri: Uri?) {
        // safely exit early
        if (imageUri == null) {
            // Assigns value synchronously, so this path must be called on the main thread, unlike
            // the posted results below.
            hasHumanFaceMutableLiveData.value = Event(Pair(DetectedFace.NO_FACE, Uri.EMPTY))
            return
        }

        // Run the face detection in the view model's scope
        launch {
            try {
                // Accurate mode with all landmarks and contours favours detection quality over
                // speed for a single still image.
                val options = FirebaseVisionFaceDetectorOptions.Builder()
                    .setPerformanceMode(FirebaseVisionFaceDetectorOptions.ACCURATE)
                    .setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS)
                    .setContourMode(FirebaseVisionFaceDetectorOptions.ALL_CONTOURS)
                    .build()

                val faceDetector =
                    FirebaseVision.getInstance()
                        .getVisionFaceDetector(options)
                // The detector is closed in the finally block whether detection succeeds or
                // throws, and any failure still reaches the outer catch.
                val faces = try {
                    val image = FirebaseVisionImage.fromFilePath(context, imageUri)
                    val facesTask = faceDetector.detectInImage(image)
                    facesTask.await()
                } finally {
                    faceDetector.close()
                }
                // The count decides the verdict: zero faces gives NO_FACE, two or more gives
                // TWO_OR_MORE_FACES, and exactly one gives GOOD_FACE.
                if (faces.isNullOrEmpty()) {
                    hasHumanFaceMutableLiveData.postValue(Event(Pair(DetectedFace.NO_FACE, imageUri)))
                } else if (faces.size > 1) {
                    hasHumanFaceMutableLiveData.postValue(Event(Pair(DetectedFace.TWO_OR_MORE_FACES, imageUri)))
                } else {
                    hasHumanFaceMutableLiveData.postValue(Event(Pair(DetectedFace.GOOD_FACE, imageUri)))
                }
            } catch (ex: Exception) {
                // Any failure, from reading the file to detection, reports NO_FACE with Uri.EMPTY,
                // the same result as a null imageUri.
                hasHumanFaceMutableLiveData.postValue(Event(Pair(DetectedFace.NO_FACE, Uri.EMPTY)))
            }
        }
    }

    /*
    here to upload the photo pass through the repository
    */
    fun uploadPhotoPass(photoRef: PhotoRef?, photoSelectedUri: Uri?) {
        launch {
            try {
                // The repository's Boolean decides both posts below, so a false result reports
                // failure and also posts false to the reload flag.
                val isSucessUpload = TicketsModule.instance.ticketsRepository.uploadPhotoPass(photoRef, photoSelectedUri)
                isSuccessUploadMutableLiveData.postValue(Event(isSucessUpload))
                // A true value asks screens to reload the photo after a successful upload.
                reloadPhotoMutableLiveData.postValue(isSucessUpload)
            } catch (ex: Exception) {
                // A thrown exception reports failure through the event only; the reload flag keeps
                // its previous value.
                isSuccessUploadMutableLiveData.postValue(Event(false))
            }
        }
    }
}
