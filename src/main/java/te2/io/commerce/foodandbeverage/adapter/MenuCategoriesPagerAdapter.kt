package te2.io.commerce.foodandbeverage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import te2.io.commerce.foodandbeverage.fragment.CreateOrderFragmentRV
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory

class MenuCategoriesPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var categories = listOf<CreateOrderCategory>()

    /**
     * A null list is ignored and the current categories are kept.
     */
    fun setData(categories: List<CreateOrderCategory>?) {
        categories?.let {
            this.categories = it
            notifyDataSetChanged()
        }
    }

    /**
     * Each page gets a new fragment built only from the category id.
     */
    override fun getItem(position: Int): Fragment = CreateOrderFragmentRV.newInstance(
        categories[position].id
    )

    override fun getCount(): Int = categories.size

    override fun getPageTitle(position: Int): CharSequence? = categories[position].label

}
