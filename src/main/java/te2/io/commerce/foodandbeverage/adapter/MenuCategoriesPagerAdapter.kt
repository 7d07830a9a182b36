package te2.io.commerce.foodandbeverage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import te2.io.commerce.foodandbeverage.fragment.CreateOrderFragmentRV
import te2.io.commerce.foodandbeverage.model.CreateOrderCategory

class MenuCategoriesPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var categories = listOf<CreateOrderCategory>()
    private var pagesChanged = false

    /**
     * A null list is ignored and the current categories are kept. When the category ids change,
     * the existing pages are rebuilt; otherwise each page follows its category by itself.
     */
    fun setData(categories: List<CreateOrderCategory>?) {
        categories?.let {
            pagesChanged = it.map { category -> category.id } != this.categories.map { category -> category.id }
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

    override fun getItemPosition(`object`: Any): Int =
        if (pagesChanged) PagerAdapter.POSITION_NONE else PagerAdapter.POSITION_UNCHANGED

    override fun getPageTitle(position: Int): CharSequence? = categories[position].label

}
