/*
 * Declares the data operations for season passes: listing and saving stored passes through
 * listeners, fetching one pass by code as a suspend call, and marking passes as not new.
 */
package biz.te2.seasonpasses.mvp.interactors

import android.content.Context
import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.mvp.listeners.GenericListener

interface SeasonPassesInteractor {
    fun getSeasonPasses(seasonPassesListener: GenericListener<List<BeldaVex>>?)
    fun saveBeldaVex(saveBeldaVexListener: GenericListener<Void?>?, response: BeldaVex?)
    suspend fun getBeldaVexWithCode(code: String): BeldaVex?
    fun setNotNewSeasonPasses(context: Context?)
}
