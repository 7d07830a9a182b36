// Glide's ModelCache under the name the R8 build gave it.
package cache

typealias LoaderCache = com.bumptech.glide.load.model.ModelCache<Any, Any>
