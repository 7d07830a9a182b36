/*
 * Shows a product row's quantity stepper, with customize and add-to-order actions, inside a
 * ConstraintLayout. onFinishInflate finds the child views by id and wires the plus and minus
 * buttons. setData then binds a CreateOrderProductData, its min and max limits and the callbacks,
 * so it must run after inflation for those views to exist. Each step writes the new count back
 * into the bound data, refreshes the label, re-evaluates which buttons are enabled, then notifies
 * the modification listener.
 */
package te2.io.commerce.foodandbeverage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import te2.io.commerce.R
import te2.io.commerce.foodandbeverage.model.CreateOrderProductData

class CreateOrderCustomizeConstraintLayout : ConstraintLayout {
    /**
     * Click handlers copy the count into this, so a count change only reaches the product once
     * setData has bound it.
     */
    private var itemData: CreateOrderProductData? = null
    private var currentCount: Int = 1
    private var tvCount: TextView? = null
    private var customizeGroup: Group? = null
    private var customizeItemButton: View? = null
    private var customizeItemImage: View? = null
    private var addToOrderButton: View? = null
    private var optionDataModifiedListener: (() -> Unit)? = null
    /**
     * Set from the count against maxCount at bind and on minus; plus leaves it unchanged and
     * relies on the count check in setButtonStatus.
     */
    private var maxProductQuantityReached = false
    private var minCount = 1
    private var maxCount = Int.MAX_VALUE

    private var vPlus: View? = null
    private var vMinus: View? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        super.onFinishInflate()
        customizeGroup = findViewById(R.id.group_customize_item)
        customizeItemButton =
            findViewById(R.id.create_order_list_item_customize_description_tv)
        customizeItemImage =
            findViewById(R.id.create_order_list_item_customize_icon_iv)
        addToOrderButton =
            findViewById(R.id.food_and_bev_checkout_button)
        tvCount = findViewById<TextView>(R.id.create_order_list_item_option_count_tv)

        val plus: View = findViewById(R.id.create_order_list_item_option_plus_tv)
        val minus: View = findViewById(R.id.create_order_list_item_option_minus_tv)
        vPlus = plus
        vMinus = minus

        plus.setOnClickListener {
            // There is no upper check here: setButtonStatus disables plus once the count reaches
            // maxCount, which is what stops further increments.
            currentCount++
            itemData?.currentCount = currentCount
            tvCount!!.text = currentCount.toString()
            setButtonStatus()
            optionDataModifiedListener?.invoke()
        }
        minus.setOnClickListener {
            currentCount--
            maxProductQuantityReached = currentCount >= maxCount
            itemData?.currentCount = currentCount
            tvCount!!.text = currentCount.toString()
            setButtonStatus()
            optionDataModifiedListener?.invoke()
        }
        // Until setData runs, the default limits of 1 and Int.MAX_VALUE apply, so minus starts
        // disabled at the initial count of 1.
        setButtonStatus()
    }

    fun setData(
        data: CreateOrderProductData,
        onOptionsCustomize: () -> Unit,
        onAddProductToCart: () -> Unit,
        optionDataModifiedListener: () -> Unit,
        isCustomizeItem: Boolean = false
    ) {
        // Only the group depends on the flag; the customize button and icon below are made visible
        // on every bind.
        if (isCustomizeItem)
            customizeGroup?.visibility = View.GONE
        customizeItemButton?.visibility = View.VISIBLE
        customizeItemImage?.visibility = View.VISIBLE
        customizeItemButton?.setOnClickListener { onOptionsCustomize() }
        addToOrderButton?.setOnClickListener { onAddProductToCart() }
        currentCount = data.currentCount
        tvCount?.text = currentCount.toString()
        minCount = data.minCount
        maxCount = data.maxQuantity
        itemData = data
        // Computed at bind and again whenever minus lowers the count, so plus is enabled again
        // once the count drops below maxCount.
        maxProductQuantityReached = currentCount >= maxCount
        setButtonStatus()
        // Stored after setButtonStatus, so binding never fires the listener itself.
        this.optionDataModifiedListener = optionDataModifiedListener
    }

    private fun setButtonStatus() {
        // With maxCount 3, raising the count from 2 to 3 fails currentCount < maxCount, so plus is
        // dimmed to alpha 76 of 255 and disabled.
        if (currentCount < maxCount && !maxProductQuantityReached) {
            vPlus?.background?.alpha = 255
            vPlus?.isEnabled = true
        } else {
            vPlus?.background?.alpha = 76
            vPlus?.isEnabled = false
        }

        // With minCount 1, a count of 1 disables minus, so the count cannot go below the minimum.
        if (currentCount <= minCount) {
            vMinus?.background?.alpha = 76
            vMinus?.isEnabled = false
        } else {
            vMinus?.background?.alpha = 255
            vMinus?.isEnabled = true
        }
    }
}
