/*
 * Queries the mobileProductCategory table for the category name held by the view model. It then
 * hands the query flow, wrapped by MappedFlow and a_2.l, to a ProductCategoryCollector for the
 * same view model.
 */
package app.productlist

import androidx.room.RoomSQLiteQuery
import app.flow3.CedarFairRepository
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import dao.ProductCategoryQuery
import flows.MappedFlow
import app.poidetails.qc_2
import app.trip.ui.a_2

suspend fun loadProductCategories(
    viewModel: ProductListViewModel,
) {
    val userSelectedCategoryName = viewModel.productCategory
    val store = (viewModel.productRepository as CedarFairRepository).database.productCategoryDao()
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM mobileProductCategory WHERE productCategory = ?", 1)
    // A null name binds SQL NULL, and "productCategory = NULL" is never true in SQL, so the query
    // then matches no rows.
    if (userSelectedCategoryName == null) {
        statement.bindNull(1)
    } else {
        statement.bindString(1, userSelectedCategoryName)
    }

    val categories = MappedFlow(
        qc_2.a(store.database, arrayOf("mobileProductCategory"), ProductCategoryQuery(store, statement, 1)),
        17,
    )
    a_2.l(categories).collect(ProductCategoryCollector(viewModel))
}
