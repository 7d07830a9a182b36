/*
 * Declares the add-pass presenter: a suspend call that adds a pass by code, plus cancel.
 */
package biz.te2.seasonpasses.mvp.presenter

import android.content.Context

interface AddSeasonPassesPresenter {
    fun cancel()

    suspend fun addBeldaVex(context: Context, code: String)
}
