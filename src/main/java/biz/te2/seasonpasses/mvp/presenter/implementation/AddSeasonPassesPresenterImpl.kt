/*
 * Adds a season pass from a code: it fetches the pass through the interactor, stores it unless its
 * barcode data is already in the local Barcode table, and preloads the pass artwork into Glide's
 * cache. The view goes through one progress cycle. showProgress comes first, and each path then
 * calls hideProgress together with an outcome: added or fetch error from saveBeldaVexListener
 * after the save, duplicate from the else branch, or fetch error from the catch. addBeldaVex
 * suspends, so a caller must run it inside a coroutine.
 */
package biz.te2.seasonpasses.mvp.presenter.implementation

import android.content.Context
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.model.Barcode
import biz.te2.seasonpasses.model.Barcode_Table
import biz.te2.seasonpasses.model.Detail
import biz.te2.seasonpasses.model.enums.SeasonType
import biz.te2.seasonpasses.mvp.interactors.SeasonPassesInteractor
import biz.te2.seasonpasses.mvp.interactors.implementation.SeasonPassesInteractorImpl
import biz.te2.seasonpasses.mvp.listeners.GenericListener
import biz.te2.seasonpasses.mvp.presenter.AddSeasonPassesPresenter
import biz.te2.seasonpasses.mvp.views.AddSeasonPassesView
import biz.te2.seasonpasses.network.AppResources
import biz.te2.seasonpasses.utils.PreferenceUtils
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raizlabs.android.dbflow.sql.language.Select
import java.util.concurrent.CancellationException

class AddSeasonPassesPresenterImpl(private val view: AddSeasonPassesView) : AddSeasonPassesPresenter {
    /**
     * Building the interactor here reads BeldaVexModule.instance.apiService, so that service must
     * already be set when this presenter is created, or the fetch in addBeldaVex throws.
     */
    private val seasonPassesInteractor: SeasonPassesInteractor = SeasonPassesInteractorImpl()
    /**
     * Receives the result of the DAO save started in addBeldaVex and ends the progress cycle for
     * the save path; addBeldaVex itself never calls onBeldaVexAdded.
     */
    private val saveBeldaVexListener: GenericListener<Void?> = object : GenericListener<Void?> {
        override fun success(response: Void?) {
            view.hideProgress()
            view.onBeldaVexAdded()
        }

        override fun fail(error: String) {
            view.hideProgress()
            view.onBeldaVexFetchError()
        }
    }

    /**
     * Does nothing, so an addBeldaVex already running keeps going.
     */
    override fun cancel() {}

    /**
     * Scanning the same code twice shows this: the first call saves the pass and its barcode, and
     * on the second call the Barcode query finds a row with the same data, so nothing is saved and
     * the view gets onDuplicateBeldaVex.
     */
    override suspend fun addBeldaVex(context: Context, code: String) {
        view.showProgress()
        try {
            // Suspends on the network call; a failure here, or a missing apiService, goes to the
            // catch below before any database work.
            val beldaVex = seasonPassesInteractor.getBeldaVexWithCode(code)
            // Only store the pass when its barcode isn't saved yet
            if (Select().from(Barcode::class.java).where(Barcode_Table.data.`is`(beldaVex?.barcode?.data)).querySingle() == null) {
                // The save reports back through saveBeldaVexListener; the artwork preload below
                // starts without waiting for it.
                seasonPassesInteractor.saveBeldaVex(saveBeldaVexListener, beldaVex)

                // Both vals are assigned in every branch of the when below, which Kotlin requires
                // before the preload loop reads them.
                val topImageKey: String?
                val bottomImageKey: String?
                when(beldaVex?.seasonType) {
                    // Each season type maps to its own pair of Detail ids, resolved through
                    // AppResources.getDetailImageUrl; PLATINUM and REGULAR use ids named
                    // differently from the numbered PASS types.
                    SeasonType.GOLD -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_GOLD)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_GOLD)
                    }
                    SeasonType.PASS1 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS1)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS1)
                    }
                    SeasonType.PASS2 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS2)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS2)
                    }
                    SeasonType.PASS3 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS3)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS3)
                    }
                    SeasonType.PASS4 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS4)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS4)
                    }
                    SeasonType.PASS5 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS5)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS5)
                    }
                    SeasonType.PASS6 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS6)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS6)
                    }
                    SeasonType.PASS7 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS7)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS7)
                    }
                    SeasonType.PASS8 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS8)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS8)
                    }
                    SeasonType.PASS9 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS9)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS9)
                    }
                    SeasonType.PASS10 -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_TOP_IMAGE_URL_STRING_PASS10)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PASS10)
                    }
                    SeasonType.PLATINUM -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.PLATINUM_PASS_TOP_IMAGE_URL_STRING)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_PLATINUM)
                    }
                    SeasonType.REGULAR -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.REGULAR_PASS_TOP_IMAGE_URL_STRING)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_REGULAR)
                    }
                    // WATER_PARK shares the generic artwork with the else branch, which also takes
                    // a null pass, a null seasonType or any type not listed above.
                    SeasonType.WATER_PARK -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.GENERIC_PASS_TOP_IMAGE_URL_STRING)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_GENERIC)
                    }
                    else -> {
                        topImageKey = AppResources.getDetailImageUrl(Detail.Id.GENERIC_PASS_TOP_IMAGE_URL_STRING)
                        bottomImageKey = AppResources.getDetailImageUrl(Detail.Id.PASS_BOTTOM_IMAGE_URL_STRING_GENERIC)
                    }
                }
                // Preload the pass artwork
                PreferenceUtils.getDetails().forEach {
                    // The resolved values are matched against each stored detail's id. For GOLD,
                    // only details whose id equals the top or bottom GOLD value are preloaded, and
                    // the rest of the list is skipped.
                    if (it.id == topImageKey || it.id == bottomImageKey) {
                        // preload only fills Glide's cache, so the artwork can later come from the
                        // cache when it is shown; no view is involved here.
                        Glide.with(context).load(it.image).preload()
                    }
                }
            } else {
                // The duplicate path ends the progress cycle itself, because no save and no
                // listener call happen.
                view.hideProgress()
                view.onDuplicateBeldaVex()
            }
            // Runs after both the save and the duplicate branch, and for a save it runs once the
            // save has been started, before its listener has reported back.
            BeldaVexModule.instance.analyticsListener!!.beldaVexAddPassesSuccessfully(beldaVex)
        } catch (e: Exception) {
            // A cancelled coroutine is not reported, so the view and Crashlytics only see real
            // failures. Because this catch takes any Exception, the cancellation is rethrown here
            // so the caller sees it.
            if (e is CancellationException) throw e
            if (e !is CancellationException) {
                // Any other failure, from the network call, the Barcode query, the image lookups
                // or a null module field, ends the progress cycle with a fetch error, and the
                // exception is printed and recorded in Crashlytics.
                view.hideProgress()
                view.onBeldaVexFetchError()
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    }
}
