/*
 * Implements the season pass interactor by sending each call to one of two places: the lookup by
 * code goes over the network through the module's RetrofitManager, while listing, saving and
 * marking passes as not new go straight to BeldaVexDAO. Results of the DAO calls come back through
 * the listeners passed in, not as return values.
 */
package biz.te2.seasonpasses.mvp.interactors.implementation

import android.content.Context
import biz.te2.seasonpasses.BeldaVexModule
import biz.te2.seasonpasses.database.dao.BeldaVexDAO
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.mvp.interactors.SeasonPassesInteractor
import biz.te2.seasonpasses.mvp.listeners.GenericListener
import biz.te2.seasonpasses.network.RetrofitManager

class SeasonPassesInteractorImpl : SeasonPassesInteractor {
    /**
     * Read once when the interactor is built; getBeldaVexWithCode throws if the module has no
     * apiService at that point.
     */
    private val apiService: RetrofitManager? = BeldaVexModule.instance.apiService


    override suspend fun getBeldaVexWithCode(code: String): BeldaVex? {
        return apiService!!.getBeldaVexDetails(code)
    }

    override fun getSeasonPasses(seasonPassesListener: GenericListener<List<BeldaVex>>?) {
        BeldaVexDAO.getAll(seasonPassesListener)
    }

    override fun saveBeldaVex(saveBeldaVexListener: GenericListener<Void?>?, response: BeldaVex?) {
        BeldaVexDAO.save(saveBeldaVexListener, response)
    }

    /**
     * The context argument is not passed on; the DAO call takes none.
     */
    override fun setNotNewSeasonPasses(context: Context?) {
        BeldaVexDAO.markAsNotNew()
    }
}
