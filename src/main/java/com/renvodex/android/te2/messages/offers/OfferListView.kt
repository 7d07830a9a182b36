/*
 * Fills an offers section of the screen: it finds the recycler view, progress container and
 * empty-list text under the given root view and shows offer view models as Epoxy rows in a
 * vertical list with inset dividers. showOffers wraps each non-null offer in an OfferListItem
 * bound to the current presenter and then adds an optional footer row. The added models are also
 * kept in epoxyModels, so removeOffers can take exactly those rows out again. showFooter must be
 * called before showOffers for the footer to appear.
 */
package com.renvodex.android.te2.messages.offers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyAdapter
import com.renvodex.android.te2.messages.R

/**
 * List view that displays Offer items in list within scroll views
 */
class OfferListView(private val view: View,
                    private var presenter: OffersContract.Presenter) : OffersContract.View {

    private val context: Context = view.context

    private var recyclerView: RecyclerView? = null
    private var progressContainer: ViewGroup? = null
    private var emptyListTextView: TextView? = null
    /**
     * Footer layout id; 0 means no footer row is added.
     */
    private var layoutRes: Int = 0

    private val epoxyAdapter = SimpleEpoxyAdapter()
    /**
     * Mirrors the models handed to the adapter, so removeOffers knows which ones to remove.
     */
    private val epoxyModels = ArrayList<EpoxyModel<*>>()

    init {
        assignViewReferences()
        setupRecyclerView()
    }

    private fun assignViewReferences() {
        recyclerView = view.findViewById<View>(R.id.recycler_view) as RecyclerView
        progressContainer = view.findViewById<View>(R.id.progress_container) as ViewGroup
        emptyListTextView = view.findViewById<View>(R.id.messages_empty_list_text_view) as TextView
    }

    override fun showOffers(offers: Collection<BaseOfferViewModel<*>?>?) {
        // Null or empty input leaves the current rows as they are rather than clearing them.
        if (offers == null || offers.isEmpty()) return
        offers.forEach {
            it?.let {
                val listItem = OfferListItem(it, presenter)
                epoxyModels.add(listItem)
            }
        }
        // The footer goes after this call's offers, e.g. three offers with a footer set add four
        // models.
        if (layoutRes != 0) epoxyModels.add(FooterListItem(layoutRes))
        epoxyAdapter.addModels(epoxyModels)
    }

    override fun showFooter(@LayoutRes layoutRes: Int) {
        this.layoutRes = layoutRes
    }

    /**
     * Method manages visibility of the view's progress container
     *
     * @param isLoading flag indicating if loading layout should be shown or not
     */
    override fun setLoading(isLoading: Boolean) {
        val progressVisibility = if (isLoading) View.VISIBLE else View.GONE
        progressContainer?.visibility = progressVisibility
    }

    override fun setErrorMessageText(errorMessage: String?) {
        emptyListTextView?.text = errorMessage
    }

    /**
     * The error text and the list are shown alternately: true shows the message and hides the
     * list, false does the reverse.
     */
    override fun showErrorMessage(showErrorMessage: Boolean) {
        val emptyListVisibility = if (showErrorMessage) View.VISIBLE else View.GONE
        emptyListTextView?.visibility = emptyListVisibility

        val recyclerViewVisibility = if (showErrorMessage) View.GONE else View.VISIBLE
        recyclerView?.visibility = recyclerViewVisibility
    }

    override fun removeOffers() {
        epoxyModels.forEach {
            epoxyAdapter.removeModel(it)
        }
        epoxyModels.clear()
    }

    /**
     * A null presenter is ignored, and rows already created keep the presenter they were built
     * with.
     */
    override fun setPresenter(presenter: OffersContract.Presenter?) {
        presenter?.let { this.presenter = it }
    }

    private fun setupRecyclerView() {
        recyclerView?.let {
            it.isNestedScrollingEnabled = false
            it.adapter = epoxyAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // If the drawable cannot be loaded, no decoration is added and the rows have no
            // dividers.
            val dividerDrawable = ContextCompat.getDrawable(it.context, R.drawable.offer_item_divider)
            dividerDrawable?.let { drawable ->
                val paddingSidesDimenForDivider = R.dimen.item_divider_padding
                val divider = DividerDecoration(drawable, paddingSidesDimenForDivider)
                it.addItemDecoration(divider)
            }
        }
    }

    /**
     * Custom [RecyclerView.ItemDecoration] to provide almost identical feature as the [DividerItemDecoration]
     * with the benefit of customizing padding
     *
     * @param divider drawable intended as the horizontal divider line between item cells
     */
    inner class DividerDecoration(private val divider: Drawable, @DimenRes paddingSidesDimen: Int) : RecyclerView.ItemDecoration() {

        /**
         * Resolved once to pixels and used as the inset on both the left and right end of each
         * divider.
         */
        private val paddingSidesDp: Int = context.resources.getDimensionPixelSize(paddingSidesDimen)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = paddingSidesDp
            val right = parent.width - paddingSidesDp
            // Each attached child except the last gets a divider below it, e.g. five visible
            // children get four dividers.
            val itemCount = parent.childCount - 1

            for (i in 0 until itemCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts at the child's bottom plus its bottom margin, which fills the
                // top space reserved for the next child.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first adapter item gets no top space, so no gap appears above the list.
            if (parent.getChildAdapterPosition(view) == 0) {
                return
            }
            outRect.top = divider.intrinsicHeight
        }
    }
}
