/*
 * Pairs the offers list view with its presenter. The view shows offers, the footer, loading and
 * error states, and the presenter also serves as OfferListItem.Presenter, so each row reports taps
 * to it directly.
 */
package com.renvodex.android.te2.messages.offers

import androidx.annotation.LayoutRes

import com.renvodex.android.te2.messages.BasePresenter
import com.renvodex.android.te2.messages.view.BaseView

class OffersContract {
    interface View : BaseView<Presenter?> {
        fun showOffers(offers: Collection<BaseOfferViewModel<*>?>?)
        fun showFooter(@LayoutRes layoutRes: Int)
        fun setLoading(isLoading: Boolean)
        fun setErrorMessageText(errorMessage: String?)
        fun showErrorMessage(showErrorMessage: Boolean)
        fun removeOffers()
    }

    interface Presenter : OfferListItem.Presenter, BasePresenter
}
