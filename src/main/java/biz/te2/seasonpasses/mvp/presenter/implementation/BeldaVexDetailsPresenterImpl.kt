/*
 * Drives the detail screen for one pass. It maps the pass's SeasonType to background drawables,
 * remote top and bottom image URLs, a display label, benefits text and a benefits title, and hands
 * them to a nullable view. QR barcode rendering is delegated to the injected interactor, which
 * reports back through the listener field, and that listener forwards the bitmap to the view or
 * logs the error. Deletion goes through the DAO, then updates the view, then reports to the
 * module's analytics listener. Every view call is a safe call, so with a null view the lookups
 * still run but nothing is shown.
 */
package biz.te2.seasonpasses.mvp.presenter.implementation

import android.graphics.Bitmap
import android.util.Log

import biz.te2.seasonpasses.R
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.database.dao.BeldaVexDAO
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.VenueMessage
import biz.te2.seasonpasses.model.enums.SeasonType
import biz.te2.seasonpasses.mvp.interactors.BarcodeInteractor
import biz.te2.seasonpasses.mvp.listeners.BarcodeListener
import biz.te2.seasonpasses.mvp.presenter.BeldaVexDetailsPresenter
import biz.te2.seasonpasses.mvp.views.BeldaVexDetailsView
import biz.te2.seasonpasses.network.AppResources

import com.google.zxing.BarcodeFormat

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Presenter whose view and barcode interactor come from constructor injection. The view is
 * nullable, so each method must tolerate there being no screen to update.
 */
class BeldaVexDetailsPresenterImpl
@Inject
constructor(private val view: BeldaVexDetailsView?,
            private val barcodeInteractor: BarcodeInteractor) : BeldaVexDetailsPresenter {

    // Single callback object reused for every barcode request, so results from any request reach
    // the same view.
    private val barcodeListener = object : BarcodeListener {
        override fun onBarcodeCreated(barcode: Bitmap) {
            // If the view is null, the generated bitmap is dropped silently.
            view?.onBarcodeImageReceived(barcode)
        }

        override fun onError(error: String) {
            // Errors are only logged at debug level. The view is not told, so the screen keeps
            // whatever barcode image it already had.
            Log.d(TAG, "Error creating barcode: $error")
        }
    }

    // Resolves all visual resources for the pass in one switch, then pushes backgrounds first and
    // text details second. A null beldaVex is accepted and falls into the else branch.
    override fun setupBeldaVexDetails(beldaVex: BeldaVex?) {
        // The five values are declared without initializers. Kotlin's definite-assignment check
        // therefore forces every when branch to assign all five, and a new branch that misses one
        // will not compile.
        val passTypeDisplayName: String
        val beldaVexImageUrl: String?
        val beldaVexBottomImageUrl: String?
        val beldaVexTopBg: Int
        val beldaVexBottomBg: Int
        // The subject is nullable, so else covers both a null pass and any SeasonType not listed
        // here. For example, PASS3 gives regular top and bottom drawables plus the PASS3-specific
        // image and label keys.
        when (beldaVex?.seasonType) {
            // GOLD is the only branch that uses the gold drawables.
            SeasonType.GOLD -> {
                beldaVexTopBg = R.drawable.gold_pass_top_bg
                beldaVexBottomBg = R.drawable.gold_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_GOLD)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_GOLD)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_GOLD)
            }
            // PASS1 through PASS10 all share the regular drawables and differ only in their image
            // URL and label keys.
            SeasonType.PASS1 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS1)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS1)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS1)
            }
            SeasonType.PASS2 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS2)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS2)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS2)
            }
            SeasonType.PASS3 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS3)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS3)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS3)
            }
            SeasonType.PASS4 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS4)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS4)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS4)
            }
            SeasonType.PASS5 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS5)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS5)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS5)
            }
            SeasonType.PASS6 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS6)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS6)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS6)
            }
            SeasonType.PASS7 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS7)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS7)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS7)
            }
            SeasonType.PASS8 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS8)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS8)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS8)
            }
            SeasonType.PASS9 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS9)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS9)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS9)
            }
            SeasonType.PASS10 -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS10)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS10)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PASS10)
            }
            // PLATINUM has its own drawables, and its top image key follows a different naming
            // pattern from the other types.
            SeasonType.PLATINUM -> {
                beldaVexTopBg = R.drawable.platinum_pass_top_bg
                beldaVexBottomBg = R.drawable.platinum_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.PLATINUM_PASS_TOP_IMAGE_URL_STRING)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PLATINUM)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_PLATINUM)
            }
            // WATER_PARK gets its own drawables and label but reuses the generic top and bottom
            // image URLs.
            SeasonType.WATER_PARK -> {
                beldaVexTopBg = R.drawable.waterpark_pass_top_bg
                beldaVexBottomBg = R.drawable.waterpark_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.GENERIC_PASS_TOP_IMAGE_URL_STRING)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_GENERIC)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_WATERPARK)
            }
            // REGULAR uses the same drawables as the PASS types and the else branch, with its own
            // image and label keys.
            SeasonType.REGULAR -> {
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.REGULAR_PASS_TOP_IMAGE_URL_STRING)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_REGULAR)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_REGULAR)
            }
            else -> {
                // Fallback for a null pass or an unlisted type: regular drawables with generic
                // images and a generic label.
                beldaVexTopBg = R.drawable.regular_pass_top_bg
                beldaVexBottomBg = R.drawable.regular_pass_bottom_bg
                beldaVexImageUrl = AppResources.getDetailImageUrl(Detail.Id.GENERIC_PASS_TOP_IMAGE_URL_STRING)
                beldaVexBottomImageUrl = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_GENERIC)
                passTypeDisplayName = AppResources.getDetailLabel(Detail.Id.PASS_TYPE_DISPLAY_NAME_GENERIC)
            }
        }

        // Argument order is top URL, top drawable, bottom URL, bottom drawable. The URLs may be
        // null while the drawables are always set.
        view?.setupPassBackgrounds(beldaVexImageUrl, beldaVexTopBg, beldaVexBottomImageUrl, beldaVexBottomBg)

        // String.format renders a null argument as the text "null". A customer with firstName
        // "Ana" and no lastName yields "Ana null", and a null pass or customer yields "null null".
        val name = String.format("%s %s", beldaVex?.customer?.firstName, beldaVex?.customer?.lastName)
        // The year shown is the device's current year formatted with YEAR_FORMAT, not a date taken
        // from the pass. visitCount.toString() on a nullable chain also yields "null" when the
        // pass is null.
        view?.showDetails(
                passTypeDisplayName,
                name,
                DateTime.now().toString(YEAR_FORMAT),
                beldaVex?.visitCount.toString(),
                beldaVex?.addOnType)
    }

    // Resets the interactor before each request so earlier state does not carry over. Width and
    // height are both barcodeSize, so the QR image is square, and the result arrives
    // asynchronously through barcodeListener.
    override fun setupBeldaVexBarcode(barcode: String?, barcodeSize: Int) {
        reset()
        // A null barcode string is passed through unchanged; how it is handled is up to the
        // interactor.
        barcodeInteractor.getBarcodeImage(barcodeListener, barcode, barcodeSize, barcodeSize, BarcodeFormat.QR_CODE)
    }

    // Looks up the benefits description for the type and delivers it to the view instead of
    // returning it. WATER_PARK has its own benefits key, while null and unlisted types get the
    // generic one.
    override fun getPassBenefits(seasonType: SeasonType?) {
        val description = when (seasonType) {
            SeasonType.REGULAR -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_REGULAR)
            SeasonType.GOLD -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_GOLD)
            SeasonType.PLATINUM -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PLATINUM)
            SeasonType.WATER_PARK -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_WATERPARK)
            SeasonType.PASS1 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS1)
            SeasonType.PASS2 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS2)
            SeasonType.PASS3 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS3)
            SeasonType.PASS4 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS4)
            SeasonType.PASS5 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS5)
            SeasonType.PASS6 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS6)
            SeasonType.PASS7 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS7)
            SeasonType.PASS8 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS8)
            SeasonType.PASS9 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS9)
            SeasonType.PASS10 -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_PASS10)
            else -> AppResources.getDetailDescription(Detail.Id.PASS_TYPE_BENEFITS_GENERIC)
        }
        // With a null view, the lookup still runs but the description is discarded.
        view?.onBeldaVexBenefitsReceived(description)
    }

    // Unlike getPassBenefits, this returns the resolved string directly to the caller.
    override fun getPassBenefitsTitle(seasonType: SeasonType?): String {
        // The title keys are coarser than the benefits keys. PASS1 to PASS10 all share the regular
        // title, and WATER_PARK uses the generic title, the same as null and unlisted types.
        val messageKey = when (seasonType) {
            SeasonType.REGULAR -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.GOLD -> VenueMessage.Key.TEXT_PASS_DETAILS_GOLD_BENEFITS_TITLE
            SeasonType.PLATINUM -> VenueMessage.Key.TEXT_PASS_DETAILS_PLATINUM_BENEFITS_TITLE
            SeasonType.WATER_PARK -> VenueMessage.Key.TEXT_PASS_DETAILS_GENERIC_BENEFITS_TITLE
            SeasonType.PASS1 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS2 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS3 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS4 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS5 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS6 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS7 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS8 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS9 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            SeasonType.PASS10 -> VenueMessage.Key.TEXT_PASS_DETAILS_REGULAR_BENEFITS_TITLE
            else -> VenueMessage.Key.TEXT_PASS_DETAILS_GENERIC_BENEFITS_TITLE

        }
        return AppResources.getString(messageKey)
    }

    // Runs synchronously on the calling thread, so progress is shown and hidden around a DAO
    // delete that blocks. The pass must be non-null, because the !! throws before anything is
    // deleted.
    override fun deletePass(beldaVex: BeldaVex?) {
        view?.showProgress()
        // The DAO delete completes before the view is told the pass is gone.
        BeldaVexDAO.delete(beldaVex!!)
        view?.onBeldaVexDeleted()
        view?.hideProgress()
        // Analytics are reported only after the delete and the view updates. The module's
        // analyticsListener must already be set, since !! throws here after the pass has already
        // been deleted.
        BeldaVexModule.instance.analyticsListener!!.beldaVexDeletePass(beldaVex)
    }

    // Stops any in-progress barcode work in the interactor. The listener is not detached, so
    // callbacks that still arrive would reach the view.
    override fun cancel() {
        barcodeInteractor.cancel()
    }

    // Navigation requests are forwarded straight to the view with no state kept here.
    override fun showPassDetails() {
        view?.showPassDetails()
    }

    // Forwards directly to the view, like showPassDetails.
    override fun showPassInfo() {
        view?.showPassInfo()
    }

    // Also called at the start of setupBeldaVexBarcode, so explicit calls are only needed outside
    // that flow.
    override fun reset() {
        barcodeInteractor.reset()
    }

    // Constants shared by all instances.
    companion object {
        /**
         * Log tag used by the barcode error callback.
         */
        const val TAG = "BeldaVexDetailPresIm"
        /**
         * Joda-Time pattern that yields a four-digit year, used for the date passed to
         * showDetails.
         */
        const val YEAR_FORMAT = "yyyy"
    }
}
