/*
 * Loads the user's season passes through the interactor and hands them to the view.
 * getSeasonPasses starts the progress indicator and passes the shared listener to the interactor.
 * On success, the listener looks up every pass's visit count concurrently on the main dispatcher
 * and waits for all of them. It then shows either the empty state or the list with the personal
 * pass moved to the front. On failure, it shows the empty state.
 */
package biz.te2.seasonpasses.mvp.presenter.implementation

import android.content.Context
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.mvp.interactors.SeasonPassesInteractor
import biz.te2.seasonpasses.mvp.listeners.GenericListener
import biz.te2.seasonpasses.mvp.presenter.SeasonPassesPresenter
import biz.te2.seasonpasses.mvp.views.SeasonPassesView
import biz.te2.seasonpasses.utils.SharedPrefsHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SeasonPassesPresenterImpl(
        private val view: SeasonPassesView,
        private val interactor: SeasonPassesInteractor
) : SeasonPassesPresenter {

    private val seasonPassesListener = object : GenericListener<List<BeldaVex>> {
        override fun success(response: List<BeldaVex>?) {
            view.showProgress()
            // Each lookup runs in its own coroutine; all are awaited before the list is shown.
            GlobalScope.launch(Dispatchers.Main) {
                // coroutineScope suspends until every child launch finishes, so hideProgress and
                // the reordering below only run once all visit counts are written.
                coroutineScope {
                    response?.forEach { beldaVex ->
                        launch {
                            try {
                                // A pass without a barcode is looked up with an empty string, and
                                // a null lookup result sets visitCount to 0.
                                val beldaVexWithCode = interactor.getBeldaVexWithCode(if (beldaVex.barcode != null) beldaVex.barcode.data else "")
                                beldaVex.visitCount = beldaVexWithCode?.visitCount ?: 0
                                beldaVex.update()
                            } catch (e: Exception) {
                                // Cancellation is neither printed nor reported, and a failure for
                                // one pass does not stop the lookups for the others.
                                if (e !is CancellationException) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    }
                }
                view.hideProgress()
                if (response.isNullOrEmpty()) {
                    view.onPassesEmpty()
                } else {
                    // Move the user's personal pass to the front of the list.
                    val index = SharedPrefsHelper.getPersonalBeldaVexId().let { id ->
                        var tempIndex = 0
                        // The last match wins, and with no match tempIndex stays 0, so the swap
                        // changes nothing. Example: with 5 passes and the personal one at index 3,
                        // indexes 0 and 3 trade places, and the old first pass ends up at index 3.
                        response.forEachIndexed { i, pass ->
                            if (pass.id == id)
                                tempIndex = i
                        }
                        tempIndex
                    }
                    Collections.swap(response, 0, index)
                    view.showPasses(response)
                }
            }
        }

        // The error text is discarded, so every failure looks like an empty list.
        override fun fail(error: String) {
            view.hideProgress()
            view.onPassesEmpty()
        }
    }

    override fun setNotNewSeasonPasses(context: Context) {
        interactor.setNotNewSeasonPasses(context)
    }

    override fun getSeasonPasses() {
        view.showProgress()
        view.handleTooltipVisibility()
        interactor.getSeasonPasses(seasonPassesListener)
    }
}
