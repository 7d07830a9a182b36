/*
 * Lets a user add a season pass by typing a code or scanning a QR code, then switches the screen
 * between description, success, error and duplicate panels according to the outcome. onCreateView
 * binds the views, creates the presenter with this fragment as its view, runs initUI and builds a
 * QR-only barcode detector. Typed codes and scanner results both go to presenter.addBeldaVex
 * inside a coroutine started from this fragment's scope. The presenter answers through
 * onBeldaVexAdded, onBeldaVexFetchError or onDuplicateBeldaVex, each of which shows one stub and
 * fills its text from AppResources. onDestroyView cancels the presenter and releases the detector.
 */
package biz.te2.seasonpasses.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.activities.BarcodeScannerActivity
import biz.te2.seasonpasses.analytics.BeldaVexAnalytics
import biz.te2.seasonpasses.custom.QuickCodeDialogFragment
import biz.te2.seasonpasses.custom.views.ViewStubSwitcher
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.mvp.presenter.AddSeasonPassesPresenter
import biz.te2.seasonpasses.mvp.presenter.implementation.AddSeasonPassesPresenterImpl
import biz.te2.seasonpasses.mvp.views.AddSeasonPassesView
import biz.te2.seasonpasses.network.AppResources
import biz.te2.seasonpasses.utils.GlideLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddSeasonPassesFragment : BaseFragment(), AddSeasonPassesView, CoroutineScope {

    /**
     * Parent of every coroutine started with launch in this fragment; combined with
     * Dispatchers.Main in coroutineContext, so presenter calls begin on the UI thread.
     */
    val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private lateinit var stubSwitcher: ViewStubSwitcher

    /**
     * Ordinals are used as stub indexes and must follow the order of layouts passed to setStubs in
     * initUI: DESCRIPTION 0, SUCCESS 1, ERROR 2, DUPLICATE 3. Reordering either list shows the
     * wrong panel.
     */
    private enum class LayoutPosition {
        DESCRIPTION, SUCCESS, ERROR, DUPLICATE
    }

    internal lateinit var root: FrameLayout

    internal lateinit var code: EditText

    internal lateinit var barcode: ImageView

    private lateinit var barcodeDetector: BarcodeDetector

    /**
     * Assigned in onCreateView before initUI installs the listeners that dereference it with !!.
     */
    internal var presenter: AddSeasonPassesPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_season_pass, container, false)
        root = view.findViewById(R.id.root)
        stubSwitcher = view.findViewById(R.id.stub_switcher)
        code = view.findViewById(R.id.code)
        barcode = view.findViewById(R.id.barcode)

        // Created before initUI because the editor listener set up there calls it.
        presenter = AddSeasonPassesPresenterImpl(this)

        initUI()

        // Restricted to QR codes; any other barcode format is not reported.
        barcodeDetector = BarcodeDetector.Builder(activity)
                .setBarcodeFormats(Barcode.QR_CODE).build()

        // Build the detector again if the first one is not ready yet
        if (!barcodeDetector.isOperational) {
            barcodeDetector.release()
            barcodeDetector = BarcodeDetector.Builder(activity)
                    .setBarcodeFormats(Barcode.QR_CODE).build()
        }

        sendScreenNameToGA(getString(R.string.ga_add_pass))

        return view
    }

    override fun onResume() {
        BeldaVexModule.instance.analyticsListener!!.beldaVexAddPassesViewed()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops presenter work once the views it would update are gone.
        presenter?.cancel()
        barcodeDetector.release()
    }

    private fun initUI() {
        Glide.with(this)
                .load(AppResources.getDetailImageUrl(Detail.Id.SIGN_UP_BACKGROUND_IMAGE_URL_STRING))
                .into(object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        root.background = resource
                    }
                })

        // The returned view is the description panel, the first layout in the list, and is filled
        // in by setInitialStub.
        val descriptionView = stubSwitcher.setStubs(true,
                R.layout.view_add_passes_description,
                R.layout.view_add_passess_success,
                R.layout.view_add_passess_error,
                R.layout.view_add_passes_duplicate)

        setInitialStub(descriptionView)

        // Fires on any IME action and reads the field's text at that moment; returning true marks
        // the action as handled.
        code.setOnEditorActionListener { _, _, _ ->
            launch { presenter!!.addBeldaVex(context!!, code.text.toString()) }

            true
        }

        barcode.setOnClickListener { onBarcodeStart() }

        code.hint = AppResources.getString(VenueMessage.Key.INSTRUCTION_ADD_PASS_TEXTFIELD_PLACEHOLDER)

        val barcodeImage = AppResources.getDetailImageUrl(Detail.Id.PASSES_BARCODE_BUTTON_IMAGE_URL_STRING)

        GlideLoader.load(activity,
                barcode,
                barcodeImage,
                R.drawable.ic_barcode_red,
                object : GlideLoader.GlideCallback {
                    override fun onResourceReady() {
                        Log.d(TAG, "onResourceReady: called")
                    }

                    override fun onLoadFailed() {
                        Log.d(TAG, "onLoadFailed: called")
                    }
                })
    }

    private fun setInitialStub(view: View) {
        val description = view.findViewById<TextView>(R.id.text)
        val imageView = view.findViewById<ImageView>(R.id.image)

        GlideLoader.load(activity, imageView, AppResources.getDetailImageUrl(Detail.Id.PASSES_NO_PASS_ICON_IMAGE_URL_STRING))

        // A remote instruction text is preferred; an empty one falls back to the bundled
        // scan_ticket string.
        var scanTicket: String = AppResources.getString(VenueMessage.Key.INSTRUCTION_ADD_PASS_SCAN_TICKET)

        if (TextUtils.isEmpty(scanTicket))
            scanTicket = getString(R.string.scan_ticket)

        val spannable = SpannableString(scanTicket)

        val quickCodeText = getString(R.string.quick_code)

        // Tapping the quick-code words opens QuickCodeDialogFragment; updateDrawState removes the
        // underline and applies btn_blue only while a context is attached.
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                QuickCodeDialogFragment().show(fragmentManager!!, null)
                widget.invalidate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let { ContextCompat.getColor(it, R.color.btn_blue) }?.let { ds.color = it }
            }
        }

        // Example: for "Scan or use Quick Code" and quickCodeText "Quick Code", inx is 12 and inx2
        // is 22, so the span covers exactly those ten characters. When the phrase is absent inx is
        // -1 and inx2 becomes length minus one, which is why the span is only set when inx != -1.
        val inx = scanTicket.indexOf(quickCodeText)
        val inx2 = scanTicket.indexOf(quickCodeText) + quickCodeText.length

        if (inx != -1)
            spannable.setSpan(clickableSpan, inx, inx2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // onClick would never run.
        description.movementMethod = LinkMovementMethod.getInstance()

        description.text = spannable
    }

    private fun onBarcodeStart() {
        // While the detector is not operational a toast is shown and the scanner screen is not
        // opened.
        if (!barcodeDetector.isOperational) {
            Toast.makeText(activity, R.string.vision_api_downloading, Toast.LENGTH_LONG).show()
        } else {
            val intent = Intent(activity, BarcodeScannerActivity::class.java)
            // Launched through the hosting activity with REQUEST_CODE (256).
            activity!!.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for REQUEST_CODE with RESULT_OK are handled; a missing context or a missing
        // RESULT extra ends the coroutine without calling the presenter.
        if (requestCode == REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                launch {
                    val context = context ?: return@launch
                    val res = data?.getStringExtra(RESULT) ?: return@launch
                    presenter?.addBeldaVex(context, res)
                }
            }
        }
    }

    override fun onBeldaVexAdded() {
        // Shows the stub first, then fills its texts through getStub.
        stubSwitcher.showStub(LayoutPosition.SUCCESS.ordinal)

        stubSwitcher.getStub(LayoutPosition.SUCCESS.ordinal)
                .findViewById<TextView>(R.id.success_text).text = AppResources.getString(VenueMessage.Key.INSTRUCTION_ADD_PASS_SUCCESSFULLY_ADDED)

        stubSwitcher.getStub(LayoutPosition.SUCCESS.ordinal)
                .findViewById<TextView>(R.id.add_another_text).text = AppResources.getString(VenueMessage.Key.INSTRUCTION_ADD_PASS_ADD_ANOTHER)

        // Clears the field so another pass can be entered.
        code.setText("")

        val activity = activity

        if (activity != null) {
            // Records the success with the in-venue flag and the venue id, sending an empty string
            // when the id is null.
            BeldaVexAnalytics.sendBeldaVexAnalyticsItem(activity, BeldaVexAnalytics.BeldaVexAnalyticsItem.BeldaVexAddSuccess,
                    BeldaVexModule.instance.isUserInVenue(),
                    BeldaVexModule.instance.venueId ?: "")
        }
    }

    override fun onBeldaVexFetchError() {
        stubSwitcher.showStub(LayoutPosition.ERROR.ordinal)

        // Safe cast: if the view found is not a TextView, the error text is left unset.
        val textView = stubSwitcher.getStub(LayoutPosition.ERROR.ordinal).findViewById<View>(R.id.text) as? TextView

        textView?.text = AppResources.getString(VenueMessage.Key.INSTRUCTION_ADD_PASS_ERROR_ADDING)
    }

    override fun onDuplicateBeldaVex() {
        stubSwitcher.showStub(LayoutPosition.DUPLICATE.ordinal)

        stubSwitcher.getStub(LayoutPosition.DUPLICATE.ordinal)
                .findViewById<TextView>(R.id.text).text = AppResources.getString(VenueMessage.Key.TEXT_PASS_ALREADY_ADDED)
    }

    companion object {

        private const val TAG = "AddSeasonPassesFragment"

        private const val REQUEST_CODE = 256

        /**
         * Intent extra key that onActivityResult reads the scanned value from.
         */
        const val RESULT = "result"

        /**
         * Attaches an empty argument Bundle; no arguments are read in this class.
         */
        fun newInstance(): AddSeasonPassesFragment {
            val args = Bundle()

            val fragment = AddSeasonPassesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
