/*
 * Runs the pass-photo flow: the user takes a photo with the camera or picks one from the gallery,
 * crops it to a square, has it checked for a face, previews it and uploads it after confirming.
 * The boolean argument read in onCreate picks the camera or gallery path. onActivityCreated checks
 * permissions and either launches the source or asks for permissions, and
 * onRequestPermissionsResult resumes that same path. onActivityResult sends a capture or pick
 * result to UCrop and a crop result to face validation, whose result reaches hasHumanFaceObserver.
 * State is shared through currentPhotoPath and through ticketsDetailsViewModel, which holds
 * photoRef and the cropped URI until the upload.
 */
package io.te2.tickets.ticketDetails

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.renvodex.te2.core.livedata.EventObserver
import com.renvodex.te2.core.tickets.entity.PhotoRef
import com.renvodex.te2.core.util.getThemeColorFromAttrId
import com.renvodex.te2.core.util.ImageUtils
import com.yalantis.ucrop.UCrop

import io.te2.tickets.DetectedFace
import io.te2.tickets.PassPhotoEvent
import io.te2.tickets.R
import io.te2.tickets.TicketsDetailsViewModel
import io.te2.tickets.TicketsViewModel
import io.te2.tickets.analytics.TicketsAnalytics

import java.io.File
import java.io.IOException

import kotlin.Pair

class TakePhotoFragment : Fragment() {

    /**
     * True for the camera path and false for the gallery path. It is set from the arguments in
     * onCreate, and later callbacks read it to choose button labels, error events and the retry
     * action.
     */
    var isTakePhoto = false

    /**
     * Ticket photo reference from newInstance. onActivityCreated copies it into
     * ticketsDetailsViewModel, and the confirm dialog reads it from there when it uploads.
     */
    private var photoRef: PhotoRef? = null

    /**
     * The "file:" URI string of the newest temp file. createTempImageFile sets it, and the capture
     * branch of onActivityResult parses it, so every new temp file replaces the path used after
     * the next capture.
     */
    private var currentPhotoPath: String? = null

    /**
     * The activity-scoped model is shared with the host and carries events, validation and upload.
     * The fragment-scoped model keeps this screen's photoRef and chosen URI.
     */
    private val ticketsViewModel: TicketsViewModel by activityViewModels()
    private val ticketsDetailsViewModel: TicketsDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate: called")

        // Arguments are required, so a fragment built without newInstance fails here.
        val isTakePhotoOrChoosePhoto = arguments
            ?: throw IllegalArgumentException("Is take a photo or choose photo must not be null")

        // A missing flag falls back to the gallery path.
        isTakePhoto = isTakePhotoOrChoosePhoto.getBoolean(IS_TAKE_PHOTO, false)

        photoRef = isTakePhotoOrChoosePhoto.getParcelable(TICKET_PHOTO_REF_FOR_IMAGE_UPLOAD)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_take_photo, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The camera permission is checked first, and that request also asks for write storage. If
        // only write storage is missing, only that is requested. Both requests use the same code,
        // so onRequestPermissionsResult resumes the camera path. If no app resolves the capture
        // intent, nothing is launched.
        if (isTakePhoto) {
            // Camera
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // Permission not granted yet
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    PERMISSIONS_REQUEST_CAMERA
                )
            } else if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // No write storage Permission
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSIONS_REQUEST_CAMERA
                )
            } else {
                // Permission granted
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                    takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                        startCamera(requireActivity())
                    }
                }
            }
        } else {
            // Gallery
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission not granted yet
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    PERMISSIONS_REQUEST_CAMERA_ROLL
                )
            } else if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // No write storage Permission
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSIONS_REQUEST_CAMERA_ROLL
                )
            } else {
                // Permission granted
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ).also { takePictureIntent ->
                    takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                        // The ACTION_PICK probe here only decides whether openImages runs.
                        // openImages builds its own chooser intent.
                        openImages()
                    }
                }
            }
        }

        // Both observers are bound to the view lifecycle, so their handlers, which call
        // requireView, run only while the view exists.
        ticketsViewModel.hasHumanFaceLiveData.observe(
            viewLifecycleOwner,
            hasHumanFaceObserver
        )

        ticketsViewModel.isSuccessUploadLiveData.observe(
            viewLifecycleOwner,
            isSuccessUploadObserver
        )

        // Kept in the fragment-scoped model so the confirm dialog can pass it to uploadPhotoPass.
        ticketsDetailsViewModel.photoRef = photoRef
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tap is logged, then a confirmation dialog opens. Confirm starts the upload, whose
        // outcome reaches isSuccessUploadObserver, and cancel only closes the dialog. The
        // analytics call below runs as soon as the dialog is shown, whatever the user picks.
        requireView().findViewById<Button>(R.id.use_this_photo_button)
            .setOnClickListener {
                ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.PreviewPassAction.UseThisPhotoTapped)

                it.context?.let { context ->
                    AlertDialog.Builder(context)
                        .setTitle(R.string.add_pass_photo_confirm_pass_photo_selection)
                        .setMessage(R.string.add_pass_photo_confirm_pass_photo_description)
                        .setPositiveButton(R.string.add_pass_photo_confirm) { dialog, _ ->
                            ticketsViewModel.onPassPhotoEventOccurred(
                                PassPhotoEvent.ConfirmAction.ConfirmPhotoConfirmTapped
                            )

                            dialog.dismiss()

                            // Both values are read from the view model when the user confirms, so
                            // the URI sent is the most recent crop result stored in
                            // onActivityResult.
                            ticketsViewModel.uploadPhotoPass(
                                ticketsDetailsViewModel.photoRef,
                                ticketsDetailsViewModel.photoSelectedUri
                            )
                        }.setNegativeButton(R.string.add_pass_photo_cancel) { dialog, _ ->
                            ticketsViewModel.onPassPhotoEventOccurred(
                                PassPhotoEvent.ConfirmAction.ConfirmPhotoCancelTapped
                            )

                            dialog.dismiss()
                        }.show()
                }

                TicketsAnalytics.sendTicketsAnalyticsItem(
                    requireActivity(),
                    TicketsAnalytics.TicketsAnalyticsItem.TicketConfirmPhoto
                )
            }

        // The same button is relabelled per path, and its retry calls startCamera or openImages
        // directly without checking permissions again.
        if (isTakePhoto) {
            requireView().findViewById<Button>(R.id.take_another_one_button).text =
                getString(R.string.add_pass_photo_take_another_one)
            requireView().findViewById<Button>(R.id.take_another_one_button)
                .setOnClickListener {
                    ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.PreviewPassAction.TakeAnotherOneTapped)

                    startCamera(requireActivity())
                }
        } else {
            requireView().findViewById<Button>(R.id.take_another_one_button).text =
                getString(R.string.add_pass_photo_select_different_one)
            requireView().findViewById<Button>(R.id.take_another_one_button)
                .setOnClickListener {
                    ticketsViewModel.onPassPhotoEventOccurred(PassPhotoEvent.PreviewPassAction.SelectADifferentOneTapped)

                    openImages()
                }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only grantResults[0] decides. That is CAMERA or READ_EXTERNAL_STORAGE when two
        // permissions were requested, or WRITE_EXTERNAL_STORAGE when it was requested alone. An
        // empty array, as from an interrupted request, counts as a denial and dismisses the
        // fragment through the view model.
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Permission granted
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                        takePictureIntent.resolveActivity(
                            requireActivity().packageManager
                        )?.also {
                            startCamera(requireActivity())
                        }
                    }
                } else {
                    // Permission denied
                    ticketsViewModel.dismissTakePhotoFragment()
                }
            }
            PERMISSIONS_REQUEST_CAMERA_ROLL -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ).also { takePictureIntent ->
                        takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                            openImages()
                        }
                    }
                } else {
                    // Permission denied
                    ticketsViewModel.dismissTakePhotoFragment()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The preview group is hidden for every result, so no earlier preview stays visible during
        // cropping, validation or dismissal. usePhoto shows it again.
        requireView().findViewById<Group>(R.id.group)?.visibility = View.INVISIBLE

        // There are three stages: a capture is cropped in place, a pick is cropped into a new temp
        // file, and a crop result goes to face validation. Other results, including a cancelled
        // camera, picker or crop, dismiss the fragment.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The camera wrote into the file created in startCamera, whose "file:" URI is
            // currentPhotoPath, so the crop reads that file and writes its result back into it.
            val sourceUri: Uri = Uri.parse(currentPhotoPath)
            val destinationUri: Uri = Uri.parse(currentPhotoPath)
            openCropActivity(sourceUri, destinationUri, requireActivity())
        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A result with no data URI falls back to Uri.EMPTY instead of stopping here.
            val sourceUri: Uri = data?.data ?: Uri.EMPTY
            // If no temp file can be created, the method returns with the group still hidden and
            // no crop started.
            val destinationUri: Uri = createTempImageFile()?.let {
                Uri.fromFile(it)
            } ?: return
            activity?.let { openCropActivity(sourceUri, destinationUri, it) }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // A null result Intent is swapped for an empty one so getOutput can be called. The
            // nullable URI it returns is stored and passed on as is.
            val resultUri: Uri? = UCrop.getOutput(data ?: Intent())

            ticketsDetailsViewModel.photoSelectedUri = resultUri

            // The loading view stays visible until hasHumanFaceObserver hides it.
            requireView().findViewById<View>(R.id.loading_view).visibility = View.VISIBLE

            ticketsViewModel.validateHumanFaces(requireActivity(), resultUri)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable? = UCrop.getError(data ?: Intent())
            Log.e(TAG, "onActivityResult: crop failed", cropError)
            ticketsViewModel.dismissTakePhotoFragment()
        } else {
            ticketsViewModel.dismissTakePhotoFragment()
        }
    }

    /**
     * Receives the face category and the cropped URI. For anything other than a good face, it logs
     * an error event for the current path, then opens a dialog that touches outside cannot close.
     * The dialog offers to use the photo anyway or to retry. A good face goes straight to
     * usePhoto.
     */
    private val hasHumanFaceObserver = EventObserver<Pair<DetectedFace, Uri>> {
        requireView().findViewById<View>(R.id.loading_view).visibility = View.GONE

        // The retry label matches the path, for example "take another" on the camera path.
        val tryAgain = if (isTakePhoto) {
            R.string.add_pass_photo_take_another
        } else {
            R.string.add_pass_photo_select_another
        }

        // Sent once before the category switch, so both NO_FACE and TWO_OR_MORE_FACES record the
        // same error event.
        if (it.first != DetectedFace.GOOD_FACE) {
            ticketsViewModel.onPassPhotoEventOccurred(
                if (isTakePhoto) {
                    PassPhotoEvent.AddPassPhotoAction.PhotoErrorMessageCamera
                } else {
                    PassPhotoEvent.AddPassPhotoAction.PhotoErrorMessageGallery
                }
            )
        }

        when (it.first) {
            DetectedFace.NO_FACE -> {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.add_pass_photo_error_no_face)
                    .setNegativeButton(R.string.add_pass_photo_use_anyway) { dialog, _ ->
                        usePhoto(it.second)
                        dialog.dismiss()
                    }
                    .setPositiveButton(tryAgain) { dialog, _ ->
                        if (isTakePhoto) {
                            startCamera(requireActivity())
                        } else {
                            openImages()
                        }
                        dialog.dismiss()
                    }
                    .show().setCanceledOnTouchOutside(false)
            }
            DetectedFace.TWO_OR_MORE_FACES -> {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.add_pass_photo_error_more_faces)
                    .setNegativeButton(R.string.add_pass_photo_use_anyway) { dialog, _ ->
                        usePhoto(it.second)
                        dialog.dismiss()
                    }
                    .setPositiveButton(tryAgain) { dialog, _ ->
                        if (isTakePhoto) {
                            startCamera(requireActivity())
                        } else {
                            openImages()
                        }
                        dialog.dismiss()
                    }
                    .show().setCanceledOnTouchOutside(false)
            }
            DetectedFace.GOOD_FACE -> {
                usePhoto(resultUri = it.second)
            }
        }
    }

    /**
     * On success the fragment is dismissed. On failure a message with an empty OK handler is
     * shown, and the preview and its buttons remain so the user can confirm again.
     */
    private val isSuccessUploadObserver = EventObserver<Boolean> {
        if (it) {
            ticketsViewModel.dismissTakePhotoFragment()
        } else {
            AlertDialog.Builder(activity)
                .setMessage(R.string.add_pass_photo_error_upload)
                .setPositiveButton(R.string.add_pass_photo_ok) { _, _ ->
                }
                .show().setCanceledOnTouchOutside(false)
        }
    }

    private fun startCamera(activity: Activity) {
        // Create the File where the photo should go
        val photoFile: File? = createTempImageFile()

        // Continue only if the File was successfully created
        photoFile?.also { file ->
            // Ensure that there's a camera activity to handle the intent
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                takePictureIntent.resolveActivity(activity.packageManager)?.also {
                    val photoURI: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            activity,
                            "${activity.packageName}.provider",
                            file
                        )
                    } else
                        Uri.fromFile(file)

                    // Every activity that can handle the capture intent gets read and write access
                    // to the URI in advance, so whichever camera app runs can write the image.
                    activity.packageManager.queryIntentActivities(
                        takePictureIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    ).forEach { it ->
                        activity.grantUriPermission(
                            it.activityInfo.packageName,
                            photoURI,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    }

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    private fun openImages() {
        Intent().run {
            action = Intent.ACTION_GET_CONTENT
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        }.also {
            startActivityForResult(Intent.createChooser(it, "Camera roll"), REQUEST_PICK_IMAGE)
        }
    }

    /**
     * With timestamp 1234 the prefix is "JPEG_1234_". createTempFile then adds random characters
     * and ".jpg", and puts the file in the "Camera" folder of the app's external files directory.
     * An IOException returns null, and both callers then stop.
     */
    private fun createTempImageFile(): File? {
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? =
            File(getActivity()?.getExternalFilesDir(null), "Camera")
        // The mkdirs result is ignored. If the folder still does not exist, createTempFile throws
        // an IOException, which the catch below turns into null.
        storageDir?.mkdirs()

        return try {
            File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
            ).apply {
                // Remember the file: path for the capture result
                currentPhotoPath = "file:${absolutePath}"
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * A circular dimmed overlay with a 1:1 aspect ratio yields a square crop that suits the round
     * preview. The bars take the theme's primary color only while an activity is attached. The
     * result comes back to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     */
    private fun openCropActivity(sourceUri: Uri, destinationUri: Uri, context: Context) {
        val options = UCrop.Options()

        options.setCircleDimmedLayer(true)

        val themeColor = activity?.getThemeColorFromAttrId(R.attr.colorPrimary)

        themeColor?.let {
            options.setToolbarColor(it)
            options.setStatusBarColor(it)
        }

        options.setToolbarWidgetColor(Color.WHITE)

        UCrop.of(sourceUri, destinationUri)
            .withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(context, this, UCrop.REQUEST_CROP)
    }

    override fun onResume() {
        super.onResume()

        // Asks the host activity to rebuild its options menu each time this fragment resumes.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Called for a good face and for "use anyway". It loads the cropped image, rounded, into the
     * preview view, tells the view model the preview is showing, and reveals the group hidden in
     * onActivityResult.
     */
    private fun usePhoto(resultUri: Uri) {
        val placeholder = ContextCompat.getDrawable(
            requireActivity(), R.drawable.ic_img_placeholder_profile
        )

        ImageUtils.loadRoundedImage(
            requireActivity(),
            resultUri.toString(),
            requireView().findViewById(R.id.pass_photo_image_view),
            R.drawable.ic_img_placeholder_profile
        )

        ticketsViewModel.previewPhotoShown()

        requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE

        // Analytics
        TicketsAnalytics.sendTicketsAnalyticsItem(
            requireActivity(),
            TicketsAnalytics.TicketsAnalyticsItem.TicketPreviewPhoto
        )
    }

    companion object {
        const val TAG = "TakePhotoFragment"
        private const val IS_TAKE_PHOTO =
            "IsTakePhotoORChoosePhoto" // Value: Boolean (true: It comes from take a photo, false: It comes from choose photo)
        private const val TICKET_PHOTO_REF_FOR_IMAGE_UPLOAD = "TicketPhotoRefForImageUpload"

        /**
         * The only place the required arguments are put together. onCreate throws without them.
         */
        fun newInstance(isTakePhoto: Boolean, photoRef: PhotoRef) =
            TakePhotoFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(IS_TAKE_PHOTO, isTakePhoto)
                bundle.putParcelable(TICKET_PHOTO_REF_FOR_IMAGE_UPLOAD, photoRef)
                arguments = bundle
            }

        /**
         * Request codes checked in onActivityResult. They must differ from each other and from
         * UCrop.REQUEST_CROP, because the branches are chosen by request code.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
        const val REQUEST_PICK_IMAGE = 2
        /**
         * Each code is shared by both permission requests of its path, so a full or a write-only
         * request resumes the same branch in onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_CAMERA = 1010
        private const val PERMISSIONS_REQUEST_CAMERA_ROLL = 1011
    }
}
