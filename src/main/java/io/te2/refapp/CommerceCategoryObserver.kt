/*
 * Forwards each non-null category emitted by the observed LiveData to the analytics tracker as a
 * dining filter event; null emissions log nothing.
 */
package io.te2.refapp

import androidx.lifecycle.Observer
import com.renvodex.te2.core.model.Category
import io.te2.defaults.BaseApplication

private object CommerceCategoryObserver : Observer<Category?> {

    override fun onChanged(category: Category?) {
        category?.let {
            BaseApplication.instance.googleAnalytics.diningFilterApplied(it)
        }
    }
}
