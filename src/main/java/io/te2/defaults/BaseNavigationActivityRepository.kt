package io.te2.defaults

import android.app.Application
import com.renvodex.te2.core.model.Category
import kotlinx.coroutines.tasks.await

/**
 * The data of the navigation screen: the current venue's map categories, with their POIs, from the maps module.
 */
class BaseNavigationActivityRepository(private val application: Application) {

    suspend fun fetchCategories(): MutableList<Category?>? =
        (application as BaseApplication).mapsDataProvider.fetchCategories().await()?.toMutableList()
}
