/*
 * Carries a category list and a POI list together; either may be null.
 */
package com.renvodex.android.te2.maps.poi

import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi

class CategoriesPoisPair(val categoryList: List<Category>?, val poiList: List<Poi>?)
