/*
 * Declares the presenter for a pass details screen: benefits and their title per SeasonType,
 * details and barcode setup at a given size, info and details display, reset, deletion and cancel.
 */
package biz.te2.seasonpasses.mvp.presenter

import biz.te2.seasonpasses.model.BeldaVex
import biz.te2.seasonpasses.model.enums.SeasonType

interface BeldaVexDetailsPresenter {
    fun getPassBenefitsTitle(seasonType: SeasonType?): String
    fun getPassBenefits(seasonType: SeasonType?)
    fun setupBeldaVexDetails(beldaVex: BeldaVex?)
    fun setupBeldaVexBarcode(barcode: String?, barcodeSize: Int)
    fun showPassInfo()
    fun showPassDetails()
    fun reset()
    fun deletePass(beldaVex: BeldaVex?)
    fun cancel()
}
